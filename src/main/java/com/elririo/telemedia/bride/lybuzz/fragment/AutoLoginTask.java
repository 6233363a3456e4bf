/*
 * Background task that reads the SMS inbox every five seconds until a message carries the expected
 * confirmation text. Back on the UI thread, a matching result resets the password when the
 * fragment's localOnly flag is set and registers otherwise. The polling loop and the fragment
 * share loginInProgress, which the task sets to stop polling.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class AutoLoginTask extends AsyncTask<String, Integer, String> {

	final LoginFragment fragment;

	public AutoLoginTask(LoginFragment f) {
		fragment = f;
	}

	protected String waitForSmsCode(String... f_url) {
		String code;
		try {
			// check the SMS messages until the code arrives
			while (!fragment.loginInProgress) {

				String smsBody = fragment.readSmsCode();

				// Matches the fixed message prefix followed by the fragment's confirmationCode and
				// a period; any other message waits five seconds and reads again.
				if (smsBody
						.startsWith("Your Bridely Buzz code is: " + fragment.confirmationCode + ".")) {
					// stop the loop if the correct code is parsed
					fragment.loginInProgress = true;
					BridelyBuzzApplication.dataStore.resetData();
					break;
				} else {
					// wait for 5 seconds
					Thread.sleep(5000);
				}
			}

			// If loginInProgress was already true on entry, the loop is skipped and the stored
			// code is returned without reading any SMS.
			code = fragment.confirmationCode;
			// dismiss the confirmation dialog
			if (fragment.confirmationDialog != null) {
				try {
					fragment.confirmationDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return code;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned after any exception, including an interrupted sleep; handleSmsCode compares it
		// with confirmationCode like any other result.
		return "Unable SMS";
	}

	protected void handleSmsCode(String smsBody) {
		// confirmation code is found
		if (smsBody.equals(fragment.confirmationCode)) {
			if (fragment.localOnly) {
				fragment.resetPassword();
			} else {
				fragment.register(fragment.loginPassword,
						fragment.phoneNumber);
			}
		}
	}

	@Override
	protected String doInBackground(String... f_url) {
		return waitForSmsCode(f_url);
	}

	@Override
	protected void onPostExecute(String smsBody) {
		handleSmsCode(smsBody);
	}
}
