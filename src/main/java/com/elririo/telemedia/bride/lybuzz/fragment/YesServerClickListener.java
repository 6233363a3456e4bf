/*
 * Listener for the server alert's yes button; onClick is empty, so pressing it only closes the
 * alert.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class YesServerClickListener implements DialogInterface.OnClickListener {
	
	final ServerErrorListener parent;
	
	YesServerClickListener(ServerErrorListener parent){
		this.parent=parent;
	}

    public void onClick(DialogInterface dialog, int whichButton) {
    	 	 
     }
}
