/*
 * Handles LoginFragment's login reply by cutting each field out of the tagged text. When result is
 * OK, it resets the stored account if the number changed, clears cached data, refreshes the
 * drawer, caches the reply, saves the login details, and replaces the container with a new
 * WhatsHotFragment. Otherwise it clears the session globals and shows an error dialog. It writes
 * application-wide state that other requests read, such as defaultId, which PlannerRequest sends
 * as userID.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class VerifyCodeResponseListener implements com.android.volley.Response.Listener {
	final LoginFragment fragment;

	VerifyCodeResponseListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleLoginResponse((String) response);
	}
	public void handleLoginResponse(String response) {

		// the response holds the password, so it is not logged
		System.out.println("LOGIN3: response received");
		// check the user authentication response from server
		String number = response.substring(
				response.indexOf("<number>") + "<number>".length(),
				response.indexOf("</number>"));
		// Set before result is checked; a failed login overwrites it with -1 in the else branch.
		BridelyBuzzApplication.defaultId = response.substring(
				response.indexOf("<user_id>") + "<user_id>".length(),
				response.indexOf("</user_id>"));
		String password = response.substring(
				response.indexOf("<password>") + "<password>".length(),
				response.indexOf("</password>"));
		// The number, user_id, password, result, name, picture and cover tags must all be present,
		// because a missing one makes indexOf return -1 and substring throw before any state below
		// changes.
		String result = response.substring(
				response.indexOf("<result>") + "<result>".length(),
				response.indexOf("</result>"));
		String fName = response.substring(
				response.indexOf("<fName>") + "<fName>".length(),
				response.indexOf("</fName>"));
		String lName = response.substring(
				response.indexOf("<lName>") + "<lName>".length(),
				response.indexOf("</lName>"));
		String phoTo = response.substring(
				response.indexOf("<picture>") + "<picture>".length(),
				response.indexOf("</picture>"));
		String covr = response.substring(
				response.indexOf("<cover>") + "<cover>".length(),
				response.indexOf("</cover>"));
		// Set before the result check; the else branch sets it back to false, so a failed login
		// ends with false.
		BridelyBuzzApplication.loggedIn = true;
		String type = "";
		// type is optional, and a missing tag is caught here and leaves it as an empty string.
		try {
			type = response.substring(
					response.indexOf("<type>") + "<type>".length(),
					response.indexOf("</type>"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (result.equals("OK")) {

			String[] oldCredentials = BridelyBuzzApplication.dataStore.getUserDetails();
			// Slot 0 of the stored details is compared with the number being logged in. When they
			// differ, a 12-slot record is written with only slots 0 and 9 set to the new number,
			// and every other slot is left empty.
			if (!oldCredentials[0].equals(fragment.pendingNumber)) {
				// reset user credentials
				String[] credentials = { fragment.pendingNumber, "", "", "",
						"", "", "", "", "", fragment.pendingNumber, "", "" };
				BridelyBuzzApplication.dataStore.saveUserRecord(credentials);
			}

			// Cached data is cleared on every successful login, whether or not the number changed.
			BridelyBuzzApplication.dataStore.resetData();

			try {
				// Failures are printed and ignored so the login can go on without a drawer
				// refresh.
				fragment.application.refreshDrawer();
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// The reply is cached under a fixed key; unless the checkbox is checked, the
				// password is blanked first, so "<password>abc</password>" becomes
				// "<password></password>".
				BridelyBuzzApplication.dataStore.cacheResponse(
						"http://api.example/25071978.php", fragment.termsCheckBox.isChecked() ? response
								: response.replace("<password>" + password + "</password>", "<password></password>"));
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			// store user credentials; the password only when "remember" is checked
			BridelyBuzzApplication.dataStore.saveLogin(number, fragment.termsCheckBox.isChecked() ? password : "", type,
					fName, lName, phoTo, covr);
			BridelyBuzzApplication.getInstance().setBuzz(fragment.application);

			// newInstance(false) builds the home fragment, and setActivity hands it the
			// application activity before it is attached.
			WhatsHotFragment home = WhatsHotFragment.newInstance(false);
			home.setActivity(fragment.application);

			// commit schedules the replacement instead of running it at once, so the lines after
			// it still run before the new fragment appears.
			fragment.getActivity()
					.getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.container,
							home).commit();
			
			// True only when the vendor text is exactly "1", so "<vendor>0</vendor>" gives false;
			// this tag is required on the OK path alone.
			BridelyBuzzApplication.loading = response
			.substring(response.indexOf("<vendor>")
					+ "<vendor>".length(), response
					.indexOf("</vendor>")).equals("1");
			fragment.application.hotFragment = home;

		} else {

			// Resets the id that was already written from the reply, so later requests do not use
			// a rejected account.
			BridelyBuzzApplication.defaultId = "-1";
			BridelyBuzzApplication.loggedIn = false;

			try {
				// Dismiss failures are printed and ignored so the error dialog is still shown.
				fragment.loadingDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}

			fragment.progressDialog = new Dialog(fragment.getActivity());
			fragment.progressDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			fragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			fragment.progressDialog.setContentView(R.layout.ok_dialog);
			TextView message = (TextView) fragment.progressDialog
					.findViewById(R.id.ok_msg_txt);
			message.setText("Invalid number and password combination!!!");
			Button okButton = (Button) fragment.progressDialog
					.findViewById(R.id.ok_btn);
			// The OK button's listener gets this object and reaches the dialog through
			// fragment.progressDialog.
			okButton.setOnClickListener(new DismissOkClickListener(this));
			fragment.progressDialog.show();
		}

	}

}
