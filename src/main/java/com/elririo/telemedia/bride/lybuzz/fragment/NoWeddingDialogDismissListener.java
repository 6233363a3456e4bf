/*
 * OK handler for the no-wedding prompt; it reaches the fragment through the create-vendor listener
 * and dismisses the dialog stored in its dialog field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class NoWeddingDialogDismissListener
    implements android.view.View.OnClickListener
{

    final CreateVendorClickListener clickListener;

    NoWeddingDialogDismissListener(CreateVendorClickListener createvendorclicklistener)
    {
        clickListener = createvendorclicklistener;
    }

    @Override
    public void onClick(View v)
    {
        clickListener.fragment.dialog.dismiss();
    }
}
