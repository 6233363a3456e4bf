/*
 * Listener for the network alert's yes button; onClick is empty, so pressing it only closes the
 * alert.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class YesClickListener implements DialogInterface.OnClickListener {
	
	final NetworkErrorListener2 parent;
	
	YesClickListener(NetworkErrorListener2 parent){
		this.parent=parent;
		
	}

     public void onClick(DialogInterface dialog, int whichButton) {
    	 
     }
}
