/*
 * Negative-button handler for the alert built by InternetErrorPressListener; its click callback
 * has no body, so declining sends no new request.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class BackOffPressListener implements DialogInterface.OnClickListener{
	final InternetErrorPressListener dialogOwner;
	BackOffPressListener(final InternetErrorPressListener dialogOwner){
		this.dialogOwner = dialogOwner;
	}
	
	 @Override
	 public void onClick(DialogInterface dialog, int whichButton)
     {
			

     }
}
