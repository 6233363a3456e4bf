/*
 * Opens the photo gallery only after two checks: the user must be logged in, and a wedding profile
 * must have a wedding. Each failed check shows an OK dialog, stores it in the fragment's
 * loginDialog, and stops there. The dialog's button listener dismisses it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class InviteClickListener2 implements View.OnClickListener{

	final WeddingPhotoFragment fragment;
	
	InviteClickListener2(WeddingPhotoFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {

    	// A null, empty or "-1" defaultId all count as not logged in.
    	if((BridelyBuzzApplication.defaultId == null) || (BridelyBuzzApplication.defaultId.length() == 0)
    			|| (BridelyBuzzApplication.defaultId.equals("-1"))){    			
    		fragment.loginDialog = DialogUtils.showOkDialog(fragment.getActivity(), "Login", 
        			"Kindly login to continue", new LoginDialogDismissListener6(this));
    		return;
    	}
    	if((fragment.profileType == 1) && fragment.weddingId.equals("-1")){
    		fragment.loginDialog = DialogUtils.showOkDialog(fragment.getActivity(), "No Wedding", 
        			"You have no wedding to post photo. Kindly create or add a wedding",
        			new NoWeddingDialogDismissListener2(this));     		
    		return;
    	}    	
		fragment.openGallery();
	}

}
