/*
 * Click handler for the floating add-vendor button; it calls launchAddVendor on the fragment
 * directly, with no login or wedding checks.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class AddVendorClickListener
    implements android.view.View.OnClickListener
{

    final VendorListFragment fragment;

    AddVendorClickListener(VendorListFragment vendorlistfragment)
    {
        fragment = vendorlistfragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.launchAddVendor();
    }
}
