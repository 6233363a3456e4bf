/*
 * Positive-button handler for the InternetErrorListener alert; choosing Yes retries by calling the
 * activity's postComment through the listener's activity reference.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener{
	final InternetErrorListener dialogOwner;

	RetryClickListener(final InternetErrorListener dialogOwner){
		this.dialogOwner = dialogOwner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {		
		dialogOwner.activity.postComment();
		
	}

}
