/*
 * Confirm handler for a date dialog that copies the picker's day, month and year into the
 * AddEvent's label and selectedDate, then dismisses the dialog.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import java.util.Calendar;

class DateSetClickListener implements  View.OnClickListener{
	final AddEvent  event;
	DateSetClickListener(final AddEvent event){
		this.event = event;
	}
    @Override
    public void onClick(View v)
    {             
            if(event.datePicker!=null)
            {
            	event.dateText.setText(event.datePicker.getDayOfMonth()+" "+event.monthNames[event.datePicker.getMonth()]+" "+event.datePicker.getYear());
            	// Calendar.getInstance starts at the current moment, so selectedDate keeps the
            	// current time of day; only day, month and year are replaced.
            	event.selectedDate = Calendar.getInstance();
            	event.selectedDate.set(Calendar.DAY_OF_MONTH, event.datePicker.getDayOfMonth());
            	// DatePicker months are zero-based like Calendar.MONTH, so month index 2 is passed
            	// unchanged and stays March.
            	event.selectedDate.set(Calendar.MONTH ,event.datePicker.getMonth() );
            	event.selectedDate.set(Calendar.YEAR, event.datePicker.getYear());
            }
            event.dateDialog.dismiss();
    } 
}
