/*
 * Confirms the time dialog: it copies the picker's hour and minute into the AddEvent screen, shows
 * them as HH:MM, and then closes the dialog.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class TimePickerConfirmListener implements View.OnClickListener
{
    final AddEvent event;

    TimePickerConfirmListener(AddEvent addEvent)
    {
        event = addEvent;
    }

    @Override
    public void onClick(View v)
    {
        if(event.timePicker != null)
        {
            event.hour = event.timePicker.getCurrentHour();
            event.minute = event.timePicker.getCurrentMinute();
            // Values under 10 get a leading zero, so hour 9 and minute 5 show as "09:05".
            event.timeText.setText(new StringBuilder()

                    .append(event.hour < 10 ? "0" + event.hour : "" + event.hour).append(":")
                    .append(event.minute < 10 ? "0" + event.minute : "" + event.minute).toString());
        }
        // The dialog closes even when no picker exists and nothing is copied.
        event.timeDialog.dismiss();
    }
}
