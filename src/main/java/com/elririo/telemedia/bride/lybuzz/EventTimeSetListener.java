/*
 * OK button of the event time dialog. It copies the picker's hour and minute into the AddEvent
 * fields, shows them as a zero-padded HH:MM label, then closes the dialog.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class EventTimeSetListener implements View.OnClickListener {
        AddEvent event;
        EventTimeSetListener(AddEvent event) {
            this.event=event;
        }

        @Override
        public void onClick(View view) {
            if (event.timePicker != null) {
                event.hour = event.timePicker.getCurrentHour();
                event.minute = event.timePicker.getCurrentMinute();
                // Pads single digits; for example, hour 9 and minute 5 give "09:05", while 14 and
                // 30 stay "14:30".
                event.timeView.setText((event.hour < 10 ? "0"+event.hour:""+event.hour)+":"+(event.minute<10?"0"+event.minute:""+event.minute));
            }
            // Runs even without a picker, so the dialog always closes.
            event.dialog.dismiss();
        }
    }
