/*
 * Handles the server reply to a wedding request: it closes the progress dialog, refills the first
 * list group from the JSON weddings, then shows a "Wedding Created" dialog. The dialog text and
 * button action depend on the returned spouseID and result and on the phone number the user
 * entered. The dialog goes into the fragment's okDialog, which each Invite listener dismisses
 * before opening its share chooser.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class WeddingCreatedResponseListener2 implements Listener {

	final WeddingListFragment2 fragment;

	WeddingCreatedResponseListener2(WeddingListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// The cast expects a String body, as a StringRequest delivers; any other type throws
		// ClassCastException.
		handleWeddingResponse((String) response);
	}

	public void handleWeddingResponse(String response) {
		// Defaults kept when the JSON cannot be read: spouseID "-1" picks the first dialog case if
		// no phone number was entered, the second if one was.
		String result = "-1";
		String weddingSpouseID = "-1";
		try {
			// Caught on its own so a dismiss failure cannot stop the list update and dialog below.
			if (this.fragment.progressDialog != null) {
				this.fragment.progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Expects {"weddings":{"myWedding":[...]},"results":{"spouseID":...,"result":...}}; a
			// missing key throws before group 0 is cleared, so the old list stays, and any value
			// read before the failure is kept.
			JSONObject jsonObject = new JSONObject(response);
			JSONArray weddingsArray = jsonObject.getJSONObject("weddings")
					.getJSONArray("myWedding");
			weddingSpouseID = jsonObject.getJSONObject("results").getString(
					"spouseID");
			result = jsonObject.getJSONObject("results").getString("result");
			((ArrayList) this.fragment.groups.get(0)).clear();
			// Group 0 was just emptied; an entry that Wedding3 cannot build is skipped with its
			// stack trace, so one bad entry does not drop the rest.
			try {
				int length = weddingsArray.length();
				for (int i = 0; i < length; i++) {
					try {
						Wedding3 wedding = new Wedding3(
								weddingsArray.getJSONObject(i));
						((ArrayList) this.fragment.groups.get(0)).add(wedding);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			try {
				this.fragment.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Built whether or not parsing succeeded, replacing whatever okDialog held before.
		this.fragment.okDialog = new Dialog(this.fragment.getActivity());
		this.fragment.okDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.fragment.okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.fragment.okDialog.setContentView(R.layout.wedding_created_dialog);

		// Case order, traced: spouseID "-1" with an empty phone goes here; "-1" with a phone goes
		// to the partner invite; any other spouseID with a phone and a result containing
		// "successful" goes to the third case; anything else, such as spouseID "12" with an empty
		// phone, goes to the last.
		if (weddingSpouseID.contains("-1")
				&& this.fragment.phoneNumber.trim().equals("")) {
			String message = "Congratulation! \n\n" + "You have made you first BIG step "
							+ "towards a successful dream wedding.\n\n"
							+ "You don't have to walk alone. \n"
							+ "Invite your family and friends to assist "
							+ "you in planning for your big day.";
			TextView messageBox = (TextView) this.fragment.okDialog
					.findViewById(R.id.ok_msg_txt);
			messageBox.setText(message);
			messageBox.setTypeface(BridelyBuzzApplication.fontRegular);
			TextView title = (TextView) this.fragment.okDialog
					.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			((Button) this.fragment.okDialog.findViewById(R.id.ok_btn))
					.setOnClickListener(new InvitePlanClickListener(this));
			this.fragment.okDialog.show();
		} else if (weddingSpouseID.contains("-1") && !this.fragment.phoneNumber.trim().equals("")) {
			// The button leads to InvitePartnerClickListener, which puts phoneNumber into the
			// share intent.
			String message = "Congratulation! \n\n"
					+ "You have made the first BIG step "
					+ "towards a successful dream wedding.\n\n"
					+ "Your partner is not registered with Bride.ly Buzz. \n"
					+ "Invite your partner.";
			TextView messageBox = (TextView) this.fragment.okDialog
					.findViewById(R.id.ok_msg_txt);
			messageBox.setText(message);
			messageBox.setTypeface(BridelyBuzzApplication.fontRegular);
			TextView title = (TextView) this.fragment.okDialog
					.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			((Button) this.fragment.okDialog.findViewById(R.id.ok_btn)).setOnClickListener(new InvitePartnerClickListener(this));
			this.fragment.okDialog.show();
		} else if (result.contains("successful")
				&& !weddingSpouseID.contains("-1") && !this.fragment.phoneNumber.trim().equals("")) {
			// A failed result with a real spouse id skips this case and lands in the last one.
			String message = "Congratulation! \n\n"
					+ "You have made the first BIG step "
					+ "towards a successful dream wedding.\n\n"
					+ "A wedding request has been sent to your partner. You will be "
					+ "notified when they respond.\n\n"
					+ "Involve your family and friends to achieve even greater success.";
			TextView messageBox = (TextView) this.fragment.okDialog.findViewById(R.id.ok_msg_txt);
			messageBox.setText(message);
			messageBox.setTypeface(BridelyBuzzApplication.fontRegular);
			TextView title = (TextView) this.fragment.okDialog
					.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			((Button) this.fragment.okDialog.findViewById(R.id.ok_btn))
					.setOnClickListener(new InviteFriendsClickListener(this));
			this.fragment.okDialog.show();
		} else {
			// Fallback, reached for a spouse id other than "-1" when the phone is empty or result
			// lacks "successful".
			String message = "Congratulation! \n\n"
					+ "You have made the first BIG step "
					+ "towards a successful dream wedding.\n\n"
					+ "You don't have to walk alone. \n"
					+ "Invite your family and friends to assist "
					+ "you in planning for your big day.";
			TextView messageBox = (TextView) this.fragment.okDialog
					.findViewById(R.id.ok_msg_txt);
			messageBox.setText(message);
			messageBox.setTypeface(BridelyBuzzApplication.fontRegular);
			TextView title = (TextView) this.fragment.okDialog
					.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			((Button) this.fragment.okDialog.findViewById(R.id.ok_btn))
					.setOnClickListener(new InviteFamilyClickListener(this));
			this.fragment.okDialog.show();
		}
	}
}
