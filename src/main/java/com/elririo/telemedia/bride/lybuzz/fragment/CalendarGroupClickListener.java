/*
 * Group-click listener for the calendar list. Returning false lets the list run its default expand
 * or collapse on every tap.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class CalendarGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CalendarFragment fragment;

    CalendarGroupClickListener(CalendarFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

        return false;
    }
}
