/*
 * Positive-button handler for the InternetErrorPressListener alert; choosing Yes calls the
 * calendar event activity's deleteEvent again, reached through the owning error listener.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class RetryPressClickListener implements DialogInterface.OnClickListener{
	final InternetErrorPressListener dialogOwner;
	RetryPressClickListener(final InternetErrorPressListener dialogOwner){
		this.dialogOwner = dialogOwner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton)
    {
			dialogOwner.activity.deleteEvent();

    }
}
