/*
 * Handles the text reply to a registration request by cutting values out from between <tag> and
 * </tag> markers. The user_id value decides the outcome. "0", which is also used when the tag is
 * absent, shows a retry dialog, and "1" shows a number-in-use dialog. Any other id clears and
 * re-seeds the data store with the new login, then posts a follow-up request whose reply goes to
 * VerifyLoginResponseListener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class RegistrationResponseListener implements com.android.volley.Response.Listener {
    final LoginFragment owner;

    public void onResponse(Object obj)
    {
        onRegistrationResponse((String)obj);
    }

    public void onRegistrationResponse(String s)
    {
        String lgn = "0";
        String type = "";
        // The verified flag is set and the loading dialog dismissed before any parsing, so both
        // happen for every reply.
        owner.isVerified = true;
        owner.loadingDialog.dismiss();

        try
        {
            // If a type tag is missing, indexOf gives -1 and substring throws; the exception is
            // caught and type stays empty. For example, with neither tag present the call is
            // substring(5, -1).
            type = s.substring(s.indexOf("<type>") + "<type>".length(), s.indexOf("</type>"));
        }
        catch (Exception xception)
        {
            xception.printStackTrace();
        }

        // For a reply containing <user_id>42</user_id>, lgn becomes "42" and the default branch
        // runs.
        if(s != null && s.length() != 0 && s.contains("<user_id>"))
        {
            String userId = s.substring(s.indexOf("<user_id>") + "<user_id>".length(), s.indexOf("</user_id>"));
            lgn = userId;
        }
        switch(lgn) {
            default:
                BridelyBuzzApplication.dataStore.clearData();
                if (s != null)
                {
                    // Unlike the type lookup, this extraction is not wrapped in a try, so a reply
                    // without password tags throws out of this method after the data store has
                    // already been cleared.
                    owner.loginPassword = s.substring(s.indexOf("<password>") + "<password>".length(), s.indexOf("</password>"));
                    BridelyBuzzApplication.dataStore.saveLogin(owner.phoneNumber, owner.loginPassword, type, "", "", "", "");
                    BridelyBuzzApplication.dataStore.resetData();
                    BridelyBuzzApplication.dataStore.saveUserRecord(new String[] {
                        "", "", "", "", "", "", "", "", "", "", 
                        "", "", "", ""
                    });
                    // The follow-up request is built with this listener and queued under the same
                    // "httpRequest" tag used for the news requests.
                    RegistrationRequest registrationRequest = new RegistrationRequest(this, com.android.volley.Request.Method.POST, "https://wg.example/15091979.php", new VerifyLoginResponseListener(owner), new PrintErrorListener2(owner));
                    BridelyBuzzApplication.getInstance().addToRequestQueue(registrationRequest, "httpRequest");
                }
                break;

            case "0":
                owner.registering = false;
                owner.progressDialog = new Dialog(owner.getActivity());
                owner.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                owner.progressDialog.setContentView(R.layout.ok_dialog);
                ((TextView)owner.progressDialog.findViewById(R.id.ok_msg_txt)).setText("Ooops! Please try again");
                ((Button)owner.progressDialog.findViewById(R.id.ok_btn)).setOnClickListener(new ErrorDialogDismissListener(this));
                owner.progressDialog.show();
                return;

            case "1":
                owner.registering = false;
                owner.progressDialog = new Dialog(owner.getActivity());
                owner.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                owner.progressDialog.setContentView(R.layout.ok_dialog);
                ((TextView)owner.progressDialog.findViewById(R.id.ok_msg_txt)).setText("The number is in use. Try another number or login");
                ((Button)owner.progressDialog.findViewById(R.id.ok_btn)).setOnClickListener(new InUseDialogDismissListener(this));
                owner.progressDialog.show();
                return;
            }
    }

    RegistrationResponseListener(LoginFragment loginfragment)
    {
        owner = loginfragment;
    }
}
