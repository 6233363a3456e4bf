/*
 * Handles the NO button of the delete dialog by cancelling the dialog, so the event is left as it
 * is.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
    final CalendarMenuItemListener owner;

    DeleteCancelListener(CalendarMenuItemListener calendarMenuItemListener)
    {
        owner = calendarMenuItemListener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
