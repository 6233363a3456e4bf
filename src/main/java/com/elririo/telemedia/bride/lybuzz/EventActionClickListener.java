/*
 * Click handler that opens the calendar activity's comment dialog; everything else is done by the
 * activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class EventActionClickListener implements View.OnClickListener
{
    final CalendarEventActivity activity;

    EventActionClickListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.showCommentDialog();
    }
}
