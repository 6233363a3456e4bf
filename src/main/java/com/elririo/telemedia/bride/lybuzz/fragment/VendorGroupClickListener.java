/*
 * Group-header click handler that does no work of its own; returning false lets the
 * ExpandableListView run its default handling, expanding or collapsing the clicked category.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class VendorGroupClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    final VendorListFragment fragment;

    VendorGroupClickListener(VendorListFragment vendorlistfragment)
    {
        fragment = vendorlistfragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        return false;
    }
}
