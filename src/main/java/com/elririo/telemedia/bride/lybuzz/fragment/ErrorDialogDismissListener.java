/*
 * Closes the login fragment's progress dialog when the dialog's OK button is pressed, reaching the
 * dialog through the RegistrationResponseListener that built it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ErrorDialogDismissListener
    implements android.view.View.OnClickListener
{

    final RegistrationResponseListener owner;

    public void onClick(View view)
    {
        owner.owner.progressDialog.dismiss();
    }

    ErrorDialogDismissListener(RegistrationResponseListener registrationresponselistener)
    {
        owner = registrationresponselistener;
    }
}
