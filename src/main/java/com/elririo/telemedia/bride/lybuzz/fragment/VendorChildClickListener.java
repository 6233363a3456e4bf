/*
 * Child-row click handler for the vendor list; it asks the fragment's adapter to refresh its rows.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class VendorChildClickListener
    implements android.widget.ExpandableListView.OnChildClickListener
{

    final VendorListFragment fragment;

    VendorChildClickListener(VendorListFragment vendorlistfragment)
    {
        fragment = vendorlistfragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        fragment.adapter.notifyDataSetChanged();
        // Returning true tells the ExpandableListView that the click is handled, so no default
        // child-click behavior follows.
        return true;
    }
}
