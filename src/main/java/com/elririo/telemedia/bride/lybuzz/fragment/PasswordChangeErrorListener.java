/*
 * Volley failure callback for a password change. It logs the error and closes the wait dialog
 * without showing the user a message.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class PasswordChangeErrorListener implements ErrorListener  {
    final PasswordSettingsFragment fragment;
    PasswordChangeErrorListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error){
        error.printStackTrace();
        // progressDialog is null if changePassword failed before assigning it, so the dismissal is
        // guarded.
        try{
            fragment.progressDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
