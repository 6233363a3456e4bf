/*
 * OK handler for the login prompt; it reaches the fragment through the create-vendor listener and
 * dismisses the dialog stored in its dialog field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDialogDismissListener4
    implements android.view.View.OnClickListener
{

    final CreateVendorClickListener clickListener;

    LoginDialogDismissListener4(CreateVendorClickListener createvendorclicklistener)
    {
        clickListener = createvendorclicklistener;
    }

    @Override
    public void onClick(View v)
    {
        clickListener.fragment.dialog.dismiss();
    }
}
