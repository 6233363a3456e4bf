/*
 * Handles the OK button of the password dialog for type "0" accounts. The typed password must be
 * at least 6 characters. It is hashed with the server's salt, stripped of newlines and spaces, and
 * must equal the server hash, while the fragment's pendingNumber must equal the server number. On
 * success it stores the user record, takes the user id from the raw reply, caches that reply,
 * resets data, closes the password dialog, shows WhatsHotFragment, and saves the login with or
 * without the hash depending on the remember box. On failure it clears the login flags and shows
 * an error over the still-open password dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

class PasswordSubmitClickListener implements View.OnClickListener {

    /**
     * The reply listener that opened the dialog; every fragment access goes through
     * owner.fragment.
     */
    final LoginResponseListener owner;
    final String salt;
    /**
     * The server hash, already stripped of newlines and spaces by LoginResponseListener.
     */
    final String passwordHash;
    final String number;
    /**
     * Despite its name, this holds the full raw login reply JSON; onClick parses it for
     * login.user_id and caches it.
     */
    final String userId;
    final String type;
    final String firstName;
    final String lastName;
    final String picture;
    final String cover;

    /**
     * All parameters are positional Strings, so a swapped argument compiles silently; the order
     * must match the call in LoginResponseListener.
     */
    PasswordSubmitClickListener(LoginResponseListener o, String slt, String pwh, String num, String uid, String t, String fn, String ln, String pic, String cov) {
        owner = o;
        salt = slt;
        passwordHash = pwh;
        number = num;
        userId = uid;
        type = t;
        firstName = fn;
        lastName = ln;
        picture = pic;
        cover = cov;
    }

    @Override
    public void onClick(android.view.View v) {
        // Stays empty if hashing throws; the exception is only printed.
        String local_password = "";
        // This checks length only: "abc12" (5 characters) is rejected, and "abc123" goes on to
        // hashing.
        if (owner.fragment.passwordInput.getText().toString().length() < 6) {

            // The error replaces progressDialog while the password dialog in spareDialog stays
            // open, so the user can retype.
            owner.fragment.progressDialog = new Dialog(owner.fragment.getActivity());
            owner.fragment.progressDialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
            owner.fragment.progressDialog
                    .requestWindowFeature(Window.FEATURE_NO_TITLE);
            owner.fragment.progressDialog.setContentView(R.layout.ok_dialog);

            final TextView errorText = (TextView) owner.fragment.progressDialog
                    .findViewById(R.id.ok_msg_txt);
            String responseStr = "Password too short";
            errorText.setText(responseStr);
            Button btnOk = (Button) owner.fragment.progressDialog
                    .findViewById(R.id.ok_btn);
            btnOk.setOnClickListener(new ShortPasswordDismissListener(this));

            owner.fragment.progressDialog.show();
        } else {
            try {
                local_password = NetworkUtils.hashPassword(owner.fragment.passwordInput.getText().toString(), salt);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }

            // Stripped the same way as the server hash, so the equality compares only the hash
            // characters.
            local_password = local_password.replace("\n", "").replace(" ", "");

            // Both conditions must hold; a correct password for another number still fails.
            if (local_password.equals(passwordHash) && owner.fragment.pendingNumber.equals(number)) {
                // Writes the 12-entry record, with the number at positions 0 and 9 and the rest
                // empty, only when the first stored detail differs from pendingNumber.
                if (!BridelyBuzzApplication.dataStore.getUserDetails()[0].equals(owner.fragment.pendingNumber)) {
                    String[] data = {
                            owner.fragment.pendingNumber,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            owner.fragment.pendingNumber,
                            "",
                            ""
                    };
                    BridelyBuzzApplication.dataStore.saveUserRecord(data);
                }
                try {
                    // Parses the raw reply again for login.user_id. A failure here also skips the
                    // caching, but not the steps after this try.
                    BridelyBuzzApplication.defaultId = new org.json.JSONObject(userId).getJSONObject("login").getString("user_id");
                    BridelyBuzzApplication.loggedIn = true;
                    // A separate parse, so the password is blanked only in the cached copy when
                    // the remember box is unchecked.
                    org.json.JSONObject cached = new org.json.JSONObject(userId);
                    if (!owner.fragment.termsCheckBox.isChecked())
                        cached.getJSONObject("login").put("password", "");
                    BridelyBuzzApplication.dataStore.cacheResponse("http://api.example/store.php", cached.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Data is reset before the drawer refresh, which is guarded so its failure does
                // not stop the login.
                BridelyBuzzApplication.dataStore.resetData();

                try {
                    owner.fragment.application.refreshDrawer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The password dialog is closed only on success.
                owner.fragment.spareDialog.dismiss();
                // This saved login is replaced by the remember-box block after the if, which
                // clears and saves again.
                BridelyBuzzApplication.dataStore.clearLogin();
                BridelyBuzzApplication.dataStore.saveLogin(
                        owner.fragment.pendingNumber,
                        local_password,
                        type,
                        firstName,
                        lastName,
                        picture,
                        cover
                );
                // The new fragment replaces the content of R.id.container and is remembered in
                // hotFragment.
                WhatsHotFragment fg = WhatsHotFragment.newInstance(owner.fragment.isVerified);
                fg.setActivity(owner.fragment.application);
                owner.fragment.getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fg)
                        .commit();
                owner.fragment.application.hotFragment = fg;
            } else {
                // Wrong password or number: the flags are reset and the wait dialog is closed if
                // present.
                BridelyBuzzApplication.defaultId = "-1";
                BridelyBuzzApplication.loggedIn =false;
                try {
                    if (owner.fragment.loadingDialog != null) {
                        owner.fragment.loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                owner.fragment.progressDialog = new Dialog(owner.fragment.getActivity());
                owner.fragment.progressDialog.getWindow()
                        .setBackgroundDrawable(
                                new ColorDrawable(
                                        android.graphics.Color.TRANSPARENT));
                owner.fragment.progressDialog
                        .requestWindowFeature(Window.FEATURE_NO_TITLE);
                owner.fragment.progressDialog.setContentView(R.layout.ok_dialog);


                final TextView errorText = (TextView) owner.fragment.progressDialog
                        .findViewById(R.id.ok_msg_txt);
                String responseStr = "Invalid number and password combination!";
                errorText.setText(responseStr);
                Button btnOk = (Button) owner.fragment.progressDialog
                        .findViewById(R.id.ok_btn);
                // Dismissing this error leaves spareDialog open for another attempt.
                btnOk.setOnClickListener(new InvalidLoginDismissListener(this));

                owner.fragment.progressDialog.show();
                // Returning here keeps the remember-box block below from saving a login after a
                // failed attempt.
                return;
            }

            // the password is stored only when "remember" is checked
            if (owner.fragment.termsCheckBox.isChecked()) {
                // Clears the record written before the fragment switch and saves it again with the
                // hash.
                BridelyBuzzApplication.dataStore.clearLogin();
                BridelyBuzzApplication.dataStore.saveLogin(
                        owner.fragment.pendingNumber,
                        local_password,
                        type,
                        firstName,
                        lastName,
                        picture,
                        cover
                );
            } else {
                // Same fields but with an empty password, so only the number, type, names and
                // images are kept.
                BridelyBuzzApplication.dataStore.clearLogin();
                BridelyBuzzApplication.dataStore.saveLogin(
                        owner.fragment.pendingNumber,
                        "",
                        type,
                        firstName,
                        lastName,
                        picture,
                        cover
                );
            }
        }
    }
}
