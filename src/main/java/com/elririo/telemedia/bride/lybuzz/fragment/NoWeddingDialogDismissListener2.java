/*
 * Button handler for the no-wedding dialog; it shares the loginDialog field, so it closes
 * whichever dialog was stored there last.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class NoWeddingDialogDismissListener2 implements View.OnClickListener{

	  final InviteClickListener2 parent;
	  
	  NoWeddingDialogDismissListener2(InviteClickListener2 parent){
		  this.parent = parent;
	  }
	  
	@Override
	public void onClick(View v) {
		parent.fragment.loginDialog.dismiss();
	}

}
