/*
 * Handles the create-wedding response. It closes the contact dialog, reads the spouse id and
 * result from the JSON, and then shows a wedding created dialog. The dialog's text and share
 * button depend on whether the server found a spouse and whether a partner phone was entered. The
 * new dialog is stored in the fragment's okDialog field, where the share listener attached here
 * later dismisses it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

import org.json.JSONObject;

class WeddingCreatedResponseListener implements Listener {
	final WeddingPlannerFragment fragment;
  WeddingCreatedResponseListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Object response) {
    showCreatedDialog((String) response);
  }

  public void showCreatedDialog(String response) {
    // Both values default to "-1", so a response that can't be parsed is treated as having no
    // spouse.
    String status = "-1";
    String spouseId = "-1";
    try {
      // The contact dialog may never have been opened, hence the null check. A failing dismiss is
      // printed and doesn't stop the flow.
      if (fragment.contactDialog != null) {
        fragment.contactDialog.dismiss();
      }
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    try {
      JSONObject object = new JSONObject(response);
      // Expects a results object holding spouseID and result. A missing key ends parsing at that
      // point and keeps the default for it and for any later key: with spouseID present but result
      // absent, the status stays "-1".
      spouseId = object.getJSONObject("results").getString("spouseID");
      status = object.getJSONObject("results").getString("result");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A new dialog replaces whatever okDialog held before. requestWindowFeature is called before
    // setContentView, because Android requires window features to be requested before content is
    // added.
    fragment.okDialog = new Dialog(fragment.getActivity());
    fragment.okDialog.getWindow().setBackgroundDrawable(
        new ColorDrawable(Color.TRANSPARENT));
    fragment.okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    fragment.okDialog.setContentView(R.layout.wedding_created_dialog);

    // Branch order matters. A spouse id containing "-1" with a blank phone leads to the plan
    // invite, and the same id with a phone entered leads to the partner invite. For example,
    // spouseID "42" with result "successful" and a phone entered reaches the third branch.
    // partnerPhone must be non-null, since trim is called on it.
    if (spouseId.contains("-1") && fragment.partnerPhone.trim().equals("")) {
      TextView message = (TextView) fragment.okDialog.findViewById(R.id.ok_msg_txt);
      message
          .setText("Congratulation! \n\nYou have made you first BIG step towards a successful dream wedding.\n\nYou don't have to walk alone. \nInvite your family and friends to assist you in planning for your big day.");
      message.setTypeface(BridelyBuzzApplication.fontRegular);

      TextView title = (TextView) fragment.okDialog.findViewById(R.id.ok_title);
      title.setText("Wedding Created");
      title.setTypeface(BridelyBuzzApplication.fontRegular);

      Button btn = (Button) fragment.okDialog.findViewById(R.id.ok_btn);
      btn.setOnClickListener(new SharePlanListener(this));

      fragment.okDialog.show();
    } else if (spouseId.contains("-1") && !fragment.partnerPhone.trim().equals("")) {
      TextView message = (TextView) fragment.okDialog.findViewById(R.id.ok_msg_txt);
      message
          .setText("Congratulation! \n\nYou have made the first BIG step towards a successful dream wedding.\n\nYour partner is not registered with Bride.ly Buzz. \nInvite your partner.");
      message.setTypeface(BridelyBuzzApplication.fontRegular);

      TextView title = (TextView) fragment.okDialog.findViewById(R.id.ok_title);
      title.setText("Wedding Created");
      title.setTypeface(BridelyBuzzApplication.fontRegular);

      Button btn = (Button) fragment.okDialog.findViewById(R.id.ok_btn);
      btn.setOnClickListener(new SharePartnerListener(this));

      fragment.okDialog.show();
    } else if (status.contains("successful") && !spouseId.contains("-1") && !fragment.partnerPhone.trim().equals("")) {
      TextView message = (TextView) fragment.okDialog.findViewById(R.id.ok_msg_txt);
      message
          .setText("Congratulation! \n\nYou have made the first BIG step towards a successful dream wedding.\n\nA wedding request has been sent to your partner. You will be notified when they respond.\n\nInvolve your family and friends to achieve even greater success.");
      message.setTypeface(BridelyBuzzApplication.fontRegular);

      TextView title = (TextView) fragment.okDialog.findViewById(R.id.ok_title);
      title.setText("Wedding Created");
      title.setTypeface(BridelyBuzzApplication.fontRegular);

      Button btn = (Button) fragment.okDialog.findViewById(R.id.ok_btn);
      btn.setOnClickListener(new ShareAfterRequestListener(this));

      fragment.okDialog.show();
    } else {
      TextView message = (TextView) fragment.okDialog.findViewById(R.id.ok_msg_txt);
      message
          .setText("Congratulation! \n\nYou have made the first BIG step towards a successful dream wedding.\n\nYou don't have to walk alone. \nInvite your family and friends to assist you in planning for your big day.");
      message.setTypeface(BridelyBuzzApplication.fontRegular);

      TextView title = (TextView) fragment.okDialog.findViewById(R.id.ok_title);
      title.setText("Wedding Created");
      title.setTypeface(BridelyBuzzApplication.fontRegular);

      Button btn = (Button) fragment.okDialog.findViewById(R.id.ok_btn);
      btn.setOnClickListener(new ShareDefaultListener(this));

      fragment.okDialog.show();
    }

  }
}
