/*
 * Handles the NO button of the delete confirmation by cancelling that dialog; no request is sent.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{	
	final GuestListAdapter adapter;
	
	CancelClickListener(GuestListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		// cancel() also fires any cancel listener set on the dialog.
		dialog.cancel();
	}
}
