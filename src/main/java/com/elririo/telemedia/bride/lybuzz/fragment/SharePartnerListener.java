/*
 * Share action used when the partner isn't registered. It closes the dialog and shares the
 * invite-to-partner text, aimed at the partner's number.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class SharePartnerListener implements View.OnClickListener {
   final WeddingCreatedResponseListener parent;

  SharePartnerListener(WeddingCreatedResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    try {
      parent.fragment.okDialog.dismiss();
      String message =
          parent.fragment.getResources().getString(R.string.invite_to_partner);
      // create the send intent
      Intent shareIntent =
          new Intent(android.content.Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
      // The partner's phone goes into both the address extra and EXTRA_PHONE_NUMBER, for receiving
      // apps that prefill a recipient from either one. The chooser still lets the user pick any
      // app that accepts plain text.
      shareIntent.putExtra("address", parent.fragment.partnerPhone);
      shareIntent.putExtra(android.content.Intent.EXTRA_PHONE_NUMBER,
          parent.fragment.partnerPhone);
      parent.fragment.startActivity(Intent.createChooser(shareIntent,
          "Share via..."));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
