/*
 * Same behaviour as PhotoPreviewClickListener: it opens the photo view with the wedding record's
 * picture and image, and only once the fragment holds a record.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;

class PhotoPreviewClickListener2 implements View.OnClickListener {
    final WeddingFragment fragment;

    PhotoPreviewClickListener2(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (this.fragment.weddingRecord != null) {
            final Intent intent = new Intent(this.fragment.getActivity(), PhotoViewActivity.class);
            // The record's string form goes to standard output; a null record never gets here
            // because of the guard above.
            System.out.println("cWedding" + this.fragment.weddingRecord);
            intent.putExtra("cImage", this.fragment.weddingRecord.getPicture());
            intent.putExtra("image", this.fragment.weddingRecord.getImage());
            this.fragment.startActivity(intent);
        }
    }
}
