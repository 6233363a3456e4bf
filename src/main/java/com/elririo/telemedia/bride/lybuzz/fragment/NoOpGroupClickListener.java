/*
 * Returns false for every group-header tap, so ExpandableListView performs its default expand or
 * collapse. The OwnerFragment argument is not kept.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {
    NoOpGroupClickListener(OwnerFragment fragment) {
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return false;
    }
}
