/*
 * Group-expand callback for the about-profile fragment's expandable list; it keeps the fragment
 * but does nothing.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class ExpandListener implements ExpandableListView.OnGroupExpandListener {

    final AboutProfileFragment owner;

    ExpandListener(AboutProfileFragment owner) {
        this.owner = owner;
    }

    public void onGroupExpand(int groupPosition) {
    }
}
