/*
 * Button handler for the login-required dialog; it reaches the photo fragment through the invite
 * listener and dismisses its loginDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDialogDismissListener6 implements View.OnClickListener{

	  final InviteClickListener2 parent;
	  
	  LoginDialogDismissListener6(InviteClickListener2 parent){
		  this.parent = parent;
	  }
	  
	@Override
	public void onClick(View v) {
		parent.fragment.loginDialog.dismiss();
	}

}
