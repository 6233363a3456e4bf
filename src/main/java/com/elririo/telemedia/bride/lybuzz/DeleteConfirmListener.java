/*
 * Handles the YES button of the delete dialog by following the owner chain back to the calendar
 * activity and deleting its event.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final CalendarMenuItemListener owner;

    DeleteConfirmListener(CalendarMenuItemListener calendarMenuItemListener)
    {
        owner = calendarMenuItemListener;
    }

    public void onClick(DialogInterface dialog,int which)
    {
        owner.owner.activity.deleteEvent();
    }
}
