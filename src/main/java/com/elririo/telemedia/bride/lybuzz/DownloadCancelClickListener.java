/*
 * Negative-button handler for the alert shown by DownloadErrorListener; its callback has no body,
 * so declining leaves the digg state as it is.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class DownloadCancelClickListener implements DialogInterface.OnClickListener{
	final DownloadErrorListener dialogOwner;

	DownloadCancelClickListener(final DownloadErrorListener dialogOwner){
		this.dialogOwner = dialogOwner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}

}
