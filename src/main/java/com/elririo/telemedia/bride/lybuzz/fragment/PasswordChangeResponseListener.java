/*
 * Handles the server's text reply to a password change. It decides success by a fixed substring,
 * shows the reply in a dialog titled for either outcome, and closes the wait dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.AlertDialog;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class PasswordChangeResponseListener implements Listener {
    final PasswordSettingsFragment fragment;
    PasswordChangeResponseListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object response){
        // The cast relies on the StringRequest delivering a String.
        showMessage((String) response);
    }

    public void showMessage(String message){
        // Success is a substring match on the exact server text, including its spelling. Any other
        // reply gets the "Incorrect Password" title.
        if (message.contains("Password succesfully changed")){
            // Rewrites the login details, keeping only the first entry and passing "0" and empty
            // strings for the rest.
            BridelyBuzzApplication.dataStore.saveLogin(BridelyBuzzApplication.dataStore.getLoginDetails()[0],
                    "","0","","","","");
        }


        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(message.contains("Password succesfully changed") ? "Password Changed" : "Incorrect Password")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new IncorrectPasswordDialogListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert).show();
        // The wait dialog is dismissed after the result dialog is shown. A null wait dialog is
        // caught here.
        try{
            fragment.progressDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
