/*
 * Click handler that toggles the current user's digg on the calendar event through the activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class EventRefreshClickListener implements View.OnClickListener
{
    final CalendarEventActivity activity;

    EventRefreshClickListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.toggleDigg();
    }
}
