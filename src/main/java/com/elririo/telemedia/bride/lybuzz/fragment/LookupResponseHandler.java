/*
 * Handles the server's reply to a phone-number lookup for the people-list fragment. It first
 * closes the loading dialog and shows the add-person dialog's OK button, then extracts the first
 * user_id value. An ID of "-1" opens an alert whose button only closes it. Any other ID fills a
 * confirmation dialog with the person's full name and phone number, stores the ID as selectedId,
 * and wires the register button to InviteClickListener, which posts the invite. Each dialog is
 * kept on the fragment so the listeners built here can dismiss it or read from it later.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class LookupResponseHandler implements Listener {
	final PeopleListFragment fragment;
	LookupResponseHandler(PeopleListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onResponse(Object o) {
		// Volley passes the reply as Object; the cast requires the request to be a string request.
		this.handleLookupResponse((String)o);
		
	}
	public void handleLookupResponse(String response) {
		// A failure here, such as a missing loading dialog or button, is printed and parsing
		// continues. The reply is still handled even if those views are not there.
		try {
			fragment.loadingDialog.dismiss();
			Button nextButton2 = (Button) fragment.addPersonDialog
					.findViewById(R.id.wedding_ok_step_1_btn);
			nextButton2.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Takes the text between the first <user_id> and </user_id>. For "<user_id>42</user_id>"
		// this gives "42"; if a tag is absent, the reply is ignored.
		int start = response.indexOf("<user_id>");
		int end = response.indexOf("</user_id>");
		// Also rejects a closing tag found before the opening tag has ended, which would give
		// substring an end index below its start.
		if (start < 0 || end < start + "<user_id>".length()) {
			return;
		}
		String userID = response.substring(start + "<user_id>".length(), end);
		// The "-1" ID selects the alert path. Every other value, including an empty one, goes to
		// the confirmation dialog.
		if (userID.equals("-1")) {
			// Stored on the fragment rather than locally so LookupDialogDismissListener can reach
			// it and dismiss it.
			fragment.alertDialog = new Dialog(fragment.getActivity());
			fragment.alertDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			fragment.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			fragment.alertDialog.setContentView(R.layout.ok_dialog2);
			TextView okMsg = (TextView) fragment.alertDialog
					.findViewById(R.id.ok_msg_txt);
			okMsg.setText("The number enter is not register with Bride.ly Buzz. Send your person an invitation SMS to join Bride.ly Buzz?");
			okMsg.setTypeface(BridelyBuzzApplication.fontSerif);
			TextView okTitle = (TextView) fragment.alertDialog
					.findViewById(R.id.ok_title);
			okTitle.setText("Your Number is not Register");
			okTitle.setTypeface(BridelyBuzzApplication.fontScript);
			Button okButton = (Button) fragment.alertDialog
					.findViewById(R.id.ok_btn);
			okButton.setOnClickListener(new LookupDialogDismissListener(this));
			fragment.alertDialog.show();
		} else {
			// Names are cut the same way as the ID: a reply holding "<fName>A</fName>" and
			// "<lName>B</lName>" shows "A B" below.
			int start2 = response.indexOf("<fName>");
			int end2 = response.indexOf("</fName>");
			String firstName = response.substring(start2
					+ "<fName>".length(), end2);
			int start3 = response.indexOf("<lName>");
			int end3 = response.indexOf("</lName>");
			String lastName = response.substring(start3
					+ "<lName>".length(), end3);
			// The ID is stored on the fragment because InviteRequest2 later sends selectedId as
			// toID.
			int start4 = response.indexOf("<user_id>");
			int end4 = response.indexOf("</user_id>");
			fragment.selectedId = response.substring(start4
					+ "<user_id>".length(), end4);
			// Every successful lookup builds a new pendingDialog, replacing the fragment's
			// previous reference.
			fragment.pendingDialog = new Dialog(fragment.getActivity());
			fragment.pendingDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			fragment.pendingDialog
					.requestWindowFeature(Window.FEATURE_NO_TITLE);
			fragment.pendingDialog.setContentView(R.layout.add_person_step2);
			TextView weddingTitleText = (TextView) fragment.pendingDialog
					.findViewById(R.id.create_profile_title);
			weddingTitleText.setTypeface(BridelyBuzzApplication.fontScript);
			TextView messageText2 = (TextView) fragment.pendingDialog
					.findViewById(R.id.m2);
			messageText2.setTypeface(BridelyBuzzApplication.fontSerif);
			TextView versus = (TextView) fragment.pendingDialog
					.findViewById(R.id.versus);
			versus.setText(firstName + " " + lastName);
			versus.setTypeface(BridelyBuzzApplication.fontScript);
			TextView appIdText = (TextView) fragment.pendingDialog
					.findViewById(R.id.create_profile_app_id);
			// The "" + turns phoneNumber into text so that the CharSequence form of setText is
			// used.
			appIdText.setText("" + fragment.phoneNumber);
			appIdText.setTypeface(BridelyBuzzApplication.fontRegular);
			Button registerButton = (Button) fragment.pendingDialog
					.findViewById(R.id.register_wedding);
			// InviteClickListener reaches the fragment through this handler's fragment field.
			registerButton.setOnClickListener(new InviteClickListener(this));
			fragment.pendingDialog.show();
		}
	}

}
