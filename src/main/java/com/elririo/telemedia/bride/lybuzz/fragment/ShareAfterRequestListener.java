/*
 * Used after a wedding request has gone to the partner. The button closes the dialog and opens the
 * system share chooser with the invite-to-plan text.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class ShareAfterRequestListener implements View.OnClickListener {
   final WeddingCreatedResponseListener parent;

  ShareAfterRequestListener(WeddingCreatedResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    try {
      // The dismiss runs first. Any exception, such as a null okDialog or a fragment detached from
      // its activity, is printed and the chooser is skipped.
      parent.fragment.okDialog.dismiss();
      String message =
          parent.fragment.getResources().getString(R.string.invite_to_plan_message);
      // create the send intent
      Intent shareIntent =
          new Intent(android.content.Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
      parent.fragment.startActivity(Intent.createChooser(shareIntent,
          "Share via..."));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
