/*
 * Opens the photo viewer for one wedding entry when its view is tapped, passing both the item's
 * picture value and its picture URL.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

class PhotoOpenListener implements View.OnClickListener {
   final WeddingPlannerFragment fragment;

   final Wedding3 memberItem;

  PhotoOpenListener(WeddingPlannerFragment fragment, Wedding3 memberItem) {
    this.fragment = fragment;
    this.memberItem = memberItem;
  }

  @Override
  public void onClick(View v) {
    Intent photoIntent = new Intent(fragment.getActivity(), PhotoViewActivity.class);
    // The launched activity receives these two values under the keys cImage and image. It is
    // started from the fragment, so the fragment must still be attached.
    photoIntent.putExtra("cImage", memberItem.getPicture());
    photoIntent.putExtra("image", memberItem.getPictureUrl());
    fragment.startActivity(photoIntent);

  }

}
