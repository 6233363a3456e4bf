/*
 * Listener for the alert's no button; onClick has an empty body, so pressing it only closes the
 * alert.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class NoClickListener implements DialogInterface.OnClickListener {

	final NetworkErrorListener2 parent;
	
	NoClickListener(NetworkErrorListener2 parent){
		this.parent=parent;
		
	} 
     public void onClick(DialogInterface dialog, int whichButton) {
    	 
     }
}
