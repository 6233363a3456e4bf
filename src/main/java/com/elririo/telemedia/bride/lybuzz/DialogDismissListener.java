/*
 * Dialog button handler for the calendar screen that does nothing on click, so any closing is left
 * to the dialog itself.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final CalendarEventActivity activity;

    DialogDismissListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
