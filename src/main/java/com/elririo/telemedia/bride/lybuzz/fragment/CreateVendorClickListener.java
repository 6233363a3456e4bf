/*
 * Click handler for the create-vendor button that decides whether to open the add-vendor screen.
 * It shows a login prompt when no user ID is set and a no-wedding prompt when the fragment's
 * wedding ID is "-1"; otherwise it calls launchAddVendor. Each prompt is stored in the fragment's
 * dialog field so its OK listener can dismiss it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class CreateVendorClickListener
    implements android.view.View.OnClickListener
{

    final VendorListFragment fragment;

    CreateVendorClickListener(VendorListFragment vendorlistfragment)
    {
        fragment = vendorlistfragment;
    }

    @Override
    public void onClick(View v)
    {
        // A null, empty or "-1" default ID all count as not logged in; the checks short-circuit,
        // so length() is never called on null.
        if(BridelyBuzzApplication.defaultId == null || BridelyBuzzApplication.defaultId.length() == 0 || BridelyBuzzApplication.defaultId.equals("-1"))
        {
            fragment.dialog = DialogUtils.showOkDialog(fragment.getActivity(), "Login", "Kindly login to continue", new LoginDialogDismissListener4(this));
        } else
        if(fragment.weddingId.equals("-1"))
        {
            fragment.dialog = DialogUtils.showOkDialog(fragment.getActivity(), "No Wedding", "You have no wedding to post vibe. Kindly create or add a wedding", new NoWeddingDialogDismissListener(this));
        } else
        {
            fragment.launchAddVendor();
            return;
        }
    }
}
