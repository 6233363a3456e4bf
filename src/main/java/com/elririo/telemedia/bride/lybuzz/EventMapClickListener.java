/*
 * Opens the event's location as a search on a web map page, handled by any app or browser that
 * takes the link.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class EventMapClickListener implements View.OnClickListener
{
    final CalendarEventActivity activity;

    EventMapClickListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public void onClick(View v)
    {
        // The location goes into the query exactly as stored, with no encoding.
        String uri = "http://maps.google.com/maps?q=" + activity.event.getLocation();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(intent);
    }
}
