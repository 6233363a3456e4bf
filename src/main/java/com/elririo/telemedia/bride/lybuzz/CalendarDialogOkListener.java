/*
 * Dialog button handler that has the calendar activity delete its event; it ignores the dialog and
 * the index of the button pressed.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class CalendarDialogOkListener implements DialogInterface.OnClickListener
{
    final CalendarEventActivity activity;

    CalendarDialogOkListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    public void onClick(DialogInterface dialog, int whichButton)
    {
        activity.deleteEvent();
    }
}
