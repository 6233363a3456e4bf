/*
 * Receives group-collapse events from the wedding list and ignores them, and does not keep the
 * fragment argument.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupCollapseNoOpListener implements ExpandableListView.OnGroupCollapseListener {
    GroupCollapseNoOpListener(WeddingListFragment fragment) {
    }


    @Override
    public void onGroupCollapse(int i) {
    }
}
