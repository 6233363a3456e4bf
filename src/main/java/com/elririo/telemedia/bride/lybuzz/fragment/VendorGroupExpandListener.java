/*
 * Expand listener registered on the vendor list; it holds the fragment and takes no action when a
 * category group expands.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class VendorGroupExpandListener
    implements android.widget.ExpandableListView.OnGroupExpandListener
{

    final VendorListFragment fragment;

    VendorGroupExpandListener(VendorListFragment vendorlistfragment)
    {
        fragment = vendorlistfragment;
    }

    @Override
    public void onGroupExpand(int groupPosition)
    {
    }
}
