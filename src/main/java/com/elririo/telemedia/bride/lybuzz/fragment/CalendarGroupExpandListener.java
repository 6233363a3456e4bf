/*
 * Expand callback for the calendar list; it takes no action and only holds the fragment reference.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class CalendarGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final CalendarFragment fragment;

    CalendarGroupExpandListener(CalendarFragment f) {
        this.fragment = f;
    }

    @Override
    public void onGroupExpand(int i) {
    }
}
