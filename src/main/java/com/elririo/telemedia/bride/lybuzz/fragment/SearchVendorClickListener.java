/*
 * Click listener for the fragment's search-vendor button; it holds the fragment, and its onClick
 * takes no action.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class SearchVendorClickListener
    implements android.view.View.OnClickListener
{

    final VendorListFragment fragment;

    SearchVendorClickListener(VendorListFragment vendorlistfragment)
    {
        fragment = vendorlistfragment;
    }

    @Override
    public void onClick(View v)
    {
    }
}
