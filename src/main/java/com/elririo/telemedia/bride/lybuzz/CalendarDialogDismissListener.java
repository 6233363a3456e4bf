/*
 * Click handler for the calendar comment dialog that closes the dialog first and then has the
 * activity post the comment, so posting runs after the dialog is gone.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class CalendarDialogDismissListener implements View.OnClickListener
{
    final CalendarEventActivity activity;

    CalendarDialogDismissListener(CalendarEventActivity eventActivity)
    {
        activity = eventActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.commentDialog.dismiss();
        activity.postComment();
    }
}
