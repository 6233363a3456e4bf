/*
 * Handles the server's reply to a signup request made from a LoginFragment. It reads a user id,
 * account type and password from the reply's "signup" JSON object, closes the fragment's loading
 * dialog, then branches on the id. An id of "-1" or "0" shows an OK dialog with an error message.
 * Any other id replaces the application's stored data with a new login for the fragment's phone
 * number and queues a POST verify request. The fragment's fields are the state shared with the
 * rest of the login flow, and this listener both reads and writes them.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

import org.json.JSONObject;

class SignupWithSaltSuccessListener implements com.android.volley.Response.Listener {
	final LoginFragment fragment;

	SignupWithSaltSuccessListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// The cast expects the request to deliver its body as a String; any other type throws here
		// before any handling runs.
		handleSignupResponse((String) response);
	}
	
	public void handleSignupResponse(String response) {
		// the response holds the password, so it is not logged
		System.out.println("SIGN UP RESPONSE::: received");
		String result = "";
		// The id starts as "0", so a reply that cannot be parsed, or has no userID, falls into the
		// "Ooops" branch unless a user_id tag in the text sets it below.
		String id = "0";
		try {
			JSONObject obj = new JSONObject(response);
			obj = obj.getJSONObject("signup");

			id = obj.getString("userID");

			// Type and password are read only for ids other than "-1", so for "-1" the result
			// stays empty and the fragment's password is left as it was.
			if (!id.equals("-1")) {
				result = obj.getString("type");
				fragment.loginPassword = obj.getString("password");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The verified flag is set whatever the outcome, including both error branches.
		fragment.isVerified = true;

		// dismiss pendingDialog
		try {
			if (fragment.loadingDialog != null)
				fragment.loadingDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// id if any
		if (response != null && response.length() != 0
				&& response.contains("<user_id>"))
			id = response.substring(
					response.indexOf("<user_id>") + "<user_id>".length(),
					response.indexOf("</user_id>"));
		// An id between user_id tags in the raw text overrides the JSON one, so a reply containing
		// "<user_id>7</user_id>" switches on "7".
		switch (id) {
		case "-1":
			fragment.registering = false;
			fragment.progressDialog = new Dialog(fragment.getActivity());
			fragment.progressDialog.getWindow()
					.setBackgroundDrawable(
							new ColorDrawable(
									android.graphics.Color.TRANSPARENT));
			fragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			fragment.progressDialog.setContentView(R.layout.ok_dialog);
			TextView message1 = (TextView) fragment.progressDialog
					.findViewById(R.id.ok_msg_txt);
			message1.setText("The number is in use. Try another number or login");
			Button okButton = (Button) fragment.progressDialog
					.findViewById(R.id.ok_btn);
			// The dismiss handler is given this listener rather than the fragment.
			okButton.setOnClickListener(new DismissNumberInUseClickListener(this));
			fragment.progressDialog.show();
			break;
		case "0":
			fragment.registering = false;
			fragment.progressDialog = new Dialog(fragment.getActivity());
			fragment.progressDialog.getWindow()
					.setBackgroundDrawable(
							new ColorDrawable(
									android.graphics.Color.TRANSPARENT));
			fragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			fragment.progressDialog.setContentView(R.layout.ok_dialog);
			TextView message = (TextView) fragment.progressDialog
					.findViewById(R.id.ok_msg_txt);
			message.setText("Ooops! Please try again");
			Button okButton0 = (Button) fragment.progressDialog
					.findViewById(R.id.ok_btn);
			okButton0.setOnClickListener(new DismissSignupDialogClickListener(this));
			fragment.progressDialog.show();
			break;

		default:
			// clear stored data before saving the new user
			BridelyBuzzApplication.dataStore.clearData();
			// Saving and the verify request run only when there is a reply body.
			if (response != null) {
				BridelyBuzzApplication.dataStore.saveLogin(fragment.phoneNumber, fragment.loginPassword,
						result, "", "", "", "");
				// Fourteen empty strings blank every slot of the stored user record.
				BridelyBuzzApplication.dataStore.saveUserRecord(new String[] { "", "",
						"", "", "", "", "", "", "", "", "", "", "", "" });

				BridelyBuzzApplication.dataStore.resetData();

				// The verify request also receives this listener; its success reply goes to
				// VerifyLoginResponseListener and its errors go to PrintErrorListener2.
				SignupVerifyRequest stringRequest = new SignupVerifyRequest(
						this,
						com.android.volley.Request.Method.POST,
						"https://api.example/15091979.php",
						new VerifyLoginResponseListener(fragment),
						new PrintErrorListener2(fragment));

				// Adding String request to request queue
				BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest,
						"httpRequest");
			}
			break;
		}

	}
}
