/*
 * Shows the event's photo full screen by passing both image fields to the photo viewer.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.view.View;

class EventPhotoClickListener implements View.OnClickListener
{
    final CalendarEventActivity activity;

    EventPhotoClickListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent(activity, PhotoViewActivity.class);
        i.putExtra("cImage", activity.event.getImage());
        i.putExtra("image", activity.event.getPhotoUrl());
        activity.startActivity(i);
    }
}
