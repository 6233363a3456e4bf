/*
 * Group-click listener for AboutProfileFragment's list. Returning false lets the list run its
 * default expand or collapse on every tap.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class SecondaryGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final AboutProfileFragment owner;

    SecondaryGroupClickListener(AboutProfileFragment o) {

        this.owner = o;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

        return false;
    }
}
