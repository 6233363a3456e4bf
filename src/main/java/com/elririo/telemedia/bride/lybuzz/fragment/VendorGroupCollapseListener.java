/*
 * Collapse listener registered on the vendor list; it holds the fragment and takes no action when
 * a category group collapses.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class VendorGroupCollapseListener
    implements android.widget.ExpandableListView.OnGroupCollapseListener
{

    final VendorListFragment fragment;

    VendorGroupCollapseListener(VendorListFragment vendorlistfragment)
    {
        fragment = vendorlistfragment;
    }

    @Override
    public void onGroupCollapse(int groupPosition)
    {
    }
}
