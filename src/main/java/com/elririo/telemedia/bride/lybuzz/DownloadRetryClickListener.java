/*
 * Positive-button handler for the DownloadErrorListener alert; it retries by calling the
 * activity's toggleDigg again through the listener's activity reference.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

class DownloadRetryClickListener implements DialogInterface.OnClickListener{
	
	final DownloadErrorListener dialogOwner;

	DownloadRetryClickListener(final DownloadErrorListener dialogOwner){
		this.dialogOwner = dialogOwner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialogOwner.activity.toggleDigg();
		
	}

}
