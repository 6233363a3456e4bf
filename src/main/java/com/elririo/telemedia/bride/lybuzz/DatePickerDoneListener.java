/*
 * Copies the picked date into AddEvent's label and eventDate, then always closes the date dialog.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import java.util.Calendar;

class DatePickerDoneListener implements View.OnClickListener {
    final AddEvent event;

    DatePickerDoneListener(AddEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        if (event.datePicker != null) {
            event.dateText.setText(event.datePicker.getDayOfMonth() + " " + event.monthNames[event.datePicker.getMonth()] + " " + event.datePicker.getYear());
            // getInstance starts from the current time, so only day, month and year are replaced;
            // the time of day stays that of the click.
            event.eventDate = Calendar.getInstance();
            event.eventDate.set(Calendar.DAY_OF_MONTH, event.datePicker.getDayOfMonth());
            event.eventDate.set(Calendar.MONTH, event.datePicker.getMonth());
            event.eventDate.set(Calendar.YEAR, event.datePicker.getYear());
        }
        event.dateDialog.dismiss();
    }
}
