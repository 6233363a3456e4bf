/*
 * Listener for the server alert's no button; onClick is empty, so pressing it only closes the
 * alert.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class NoServerClickListener implements DialogInterface.OnClickListener {

	final ServerErrorListener parent;
	
	NoServerClickListener(ServerErrorListener parent){
		this.parent=parent;
		
	}


	public void onClick(DialogInterface dialog, int whichButton) {
    	 
     }
	
	
	
}
