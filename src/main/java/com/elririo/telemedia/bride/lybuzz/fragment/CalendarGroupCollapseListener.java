/*
 * Collapse callback for the calendar list; it takes no action and only holds the fragment
 * reference.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class CalendarGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final CalendarFragment fragment;

    CalendarGroupCollapseListener(CalendarFragment f) {
        this.fragment = f;
    }

    @Override
    public void onGroupCollapse(int i) {
    }
}
