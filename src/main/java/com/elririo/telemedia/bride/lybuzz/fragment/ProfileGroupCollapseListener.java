/*
 * Collapse listener holding an AboutProfileFragment; onGroupCollapse is empty, so collapsing a
 * group runs no extra code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class ProfileGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final AboutProfileFragment fragment;

    ProfileGroupCollapseListener(AboutProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onGroupCollapse(int i) {

    }
}
