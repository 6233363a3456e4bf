/*
 * Opens the event's location in whatever app handles geo URIs.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class EventGeoClickListener implements View.OnClickListener
{
    final CalendarEventActivity activity;

    EventGeoClickListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public void onClick(View v)
    {
        // The location must hold at least two comma-separated parts, or indexing throws;
        // "12.5,77.6" gives "geo:12.5,77.6".
        String [] geoPoint = activity.event.getLocation().split(",");
        String uri = "geo:" + geoPoint[0] + "," + geoPoint[1];
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(intent);
    }
}
