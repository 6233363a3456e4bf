/*
 * Receives group-expand events from the wedding list and ignores them, and does not keep the
 * fragment argument.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupExpandNoOpListener implements ExpandableListView.OnGroupExpandListener {
    GroupExpandNoOpListener(WeddingListFragment fragment) {
    }

    @Override
    public void onGroupExpand(int i) {
    }
}
