/*
 * Opens the event-detail activity for a tapped calendar row and passes the chosen event as the
 * Parcelable extra "event".
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ExpandableListView;

import com.elririo.telemedia.bride.lybuzz.CalendarEventActivity;

import java.util.ArrayList;

class CalendarChildClickListener implements ExpandableListView.OnChildClickListener {
    final CalendarFragment fragment;

    CalendarChildClickListener(CalendarFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j, long l) {
        Intent calIntent = new Intent(fragment.getActivity(), CalendarEventActivity.class);
        // Group index i picks one of the four lists in eventGroups, and j picks the event inside
        // that list.
        calIntent.putExtra("event", (Parcelable) ((ArrayList) fragment.eventGroups.get(i)).get(j));
        fragment.startActivity(calIntent);
        // Returning true marks the click as handled.
        return true;
    }
}
