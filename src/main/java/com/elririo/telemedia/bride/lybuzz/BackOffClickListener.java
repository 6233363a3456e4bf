/*
 * Negative-button handler for the alert built by InternetErrorListener; clicking it runs no code
 * of its own, so nothing is retried.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class BackOffClickListener implements DialogInterface.OnClickListener{
	final InternetErrorListener dialogOwner;

	BackOffClickListener(final InternetErrorListener dialogOwner){
		this.dialogOwner = dialogOwner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
}
