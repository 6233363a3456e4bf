/*
 * Handles a verify-login reply with the same shape as the login reply. For type "1" accounts it
 * relies on the server's "result" field instead of hashing locally. Type "0" opens the password
 * dialog, whose OK button VerifyPasswordClickListener handles by sending the typed code. A
 * "result" of "OK" stores the user, caches the raw reply, saves the login and shows
 * WhatsHotFragment; any other result shows a notice. A "signup" status starts code confirmation,
 * and any exception clears the login flags and shows an error dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

import org.json.JSONObject;

class VerifyLoginResponseListener implements Listener {

    final LoginFragment fragment;

    VerifyLoginResponseListener(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object o) {
        handleVerifyResponse((String) o);
    }

    public void handleVerifyResponse(String response) {
        try {
            // There is no null check here; a null loadingDialog throws, the exception is only
            // printed, and parsing still runs.
            fragment.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("LOGIN2::");
        try {
            // Missing keys throw JSONException into the catch below, which also undoes the flags
            // set in between.
            JSONObject jRoot2 = new JSONObject(response).getJSONObject("login");
            // A substring match, tested before "signup".
            if (jRoot2.getString("status").contains("login")) {
                String number = jRoot2.getString("number");
                BridelyBuzzApplication.defaultId = jRoot2.getString("user_id");
                // Used as sent: unlike LoginResponseListener, newlines and spaces are not stripped
                // before saveLogin stores it.
                String password = jRoot2.getString("password");
                // "result" is read for every type, so a reply without it fails even for type "0".
                String result = jRoot2.getString("result");
                String firstName = jRoot2.getString("fName");
                String lastName = jRoot2.getString("lName");
                String picture = jRoot2.getString("picture");
                String cover = jRoot2.getString("cover");
                // Set before the type check. The non-OK path and the exception path reset it,
                // while types other than "0" and "1" leave it true.
                BridelyBuzzApplication.loggedIn =true;
                String type = jRoot2.getString("type");
                if ( type.equals("0") ) {
                    fragment.spareDialog = new Dialog(fragment.getActivity());
                    fragment.spareDialog.getWindow()
                            .setBackgroundDrawable(
                                    new ColorDrawable(
                                            android.graphics.Color.TRANSPARENT));
                    fragment.spareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    fragment.spareDialog.setContentView(R.layout.password_dialog);

                    // The views go on the fragment because VerifyPasswordClickListener and
                    // VerifyCodeRequest read passwordInput from there.
                    fragment.passwordInput = (EditText) fragment.spareDialog.findViewById(R.id.login_password);
                    fragment.termsCheckBox = (CheckBox) fragment.spareDialog.findViewById(R.id.remember_password);
                    Button btnOk = (Button) fragment.spareDialog.findViewById(R.id.ok_btn);
                    // This listener carries no reply values; it only uses this object to reach the
                    // fragment.
                    btnOk.setOnClickListener(new VerifyPasswordClickListener(this));
                    fragment.spareDialog.show();
                } else if ( type.equals("1") ) {
                    // An exact, case-sensitive match, so "ok" or "OK " take the notice branch.
                    if (result.equals("OK")) {
                        // Same 12-entry record as the login flow: the number at positions 0 and 9
                        // and the rest empty, written only when the first stored detail differs.
                        if (!BridelyBuzzApplication.dataStore.getUserDetails()[0].equals(fragment.pendingNumber)) {
                            String[] data = {
                                    fragment.pendingNumber,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    fragment.pendingNumber,
                                    "",
                                    ""
                            };
                            BridelyBuzzApplication.dataStore.saveUserRecord(data);
                        }
                        BridelyBuzzApplication.dataStore.resetData();

                        try {
                            fragment.application.refreshDrawer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The whole raw reply is cached, password field included, whereas
                            // PasswordSubmitClickListener blanks it when the remember box is
                            // unchecked.
                            BridelyBuzzApplication.dataStore.cacheResponse("http://api.example/store.php", response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Stores the server's number and the unstripped password, replacing any
                        // earlier stored login.
                        BridelyBuzzApplication.dataStore.clearLogin();
                        BridelyBuzzApplication.dataStore.saveLogin(
                                number,
                                password,
                                type,
                                firstName,
                                lastName,
                                picture,
                                cover
                        );
                        // Always created with false here, whereas the login flow passes
                        // fragment.isVerified.
                        WhatsHotFragment fg = WhatsHotFragment.newInstance(false);
                        fg.setActivity(fragment.application);
                        fragment.getActivity()
                                .getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, fg)
                                .commit();
                        fragment.application.hotFragment = fg;
                        // setBuzz runs after the fragment transaction here, the reverse of
                        // LoginResponseListener's order.
                        BridelyBuzzApplication.getInstance().setBuzz(fragment.application);
                    } else {
                        // The server rejected the result: the flags are undone and a notice is
                        // shown. This branch itself sends no code and opens no confirmation
                        // dialog.
                        BridelyBuzzApplication.defaultId = "-1";
                        BridelyBuzzApplication.loggedIn =false;
                        try {
                            // A second, guarded attempt to close the wait dialog.
                            fragment.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        fragment.progressDialog = new Dialog(fragment.getActivity());
                        fragment.progressDialog.getWindow()
                                .setBackgroundDrawable(
                                        new ColorDrawable(
                                                android.graphics.Color.TRANSPARENT));
                        fragment.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        fragment.progressDialog.setContentView(R.layout.ok_dialog);


                        final TextView errorText = (TextView) fragment.progressDialog.findViewById(R.id.ok_msg_txt);
                        String responseStr = "We need to verify your phone number. A confirmation code we be sent shortly!";
                        errorText.setText(responseStr);
                        Button btnOk = (Button) fragment.progressDialog.findViewById(R.id.ok_btn);
                        // The OK button is handed to VerifyLoginDismissListener, constructed with
                        // this listener.
                        btnOk.setOnClickListener(new VerifyLoginDismissListener(this));
                        fragment.progressDialog.show();
                    }
                }
            } else if (jRoot2.getString("status").contains("signup")) {
                // Same signup setup as LoginResponseListener: phoneNumber and the Android ID
                // become the values passed to register once the code is confirmed.
                fragment.phoneNumber = fragment.pendingNumber;
                fragment.loginPassword = Settings.Secure.getString(fragment.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                fragment.resendCode();
                fragment.showConfirmationDialog();
                (new AutoLoginTask(fragment)).execute();
            }

        } catch (Exception e) {
            // Reached by JSON errors, an empty user-detail array, or any other failure above.
            e.printStackTrace();

            BridelyBuzzApplication.defaultId = "-1";
            BridelyBuzzApplication.loggedIn =false;
            try {
                fragment.loadingDialog.dismiss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            fragment.progressDialog = new Dialog(fragment.getActivity());
            fragment.progressDialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
            fragment.progressDialog
                    .requestWindowFeature(Window.FEATURE_NO_TITLE);
            fragment.progressDialog.setContentView(R.layout.ok_dialog);


            final TextView errorText = (TextView) fragment.progressDialog
                    .findViewById(R.id.ok_msg_txt);
            // The exception text is appended directly, for example "Ooops!. Please try
            // again!org.json.JSONException: ...".
            String responseStr = "Ooops!. Please try again!" + e.toString();
            errorText.setText(responseStr);
            Button btnOk = (Button) fragment.progressDialog
                    .findViewById(R.id.ok_btn);
            btnOk.setOnClickListener(new VerifyErrorDismissListener(this));
            fragment.progressDialog.show();
        }
    }
}
