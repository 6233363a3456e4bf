/*
 * On success, hides the news item fragment's wait overlay and adds the current user to the second
 * tab through addDiggerAndRefresh. The user is built from stored user details; the response text
 * is not examined.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class ShareResponseListener implements com.android.volley.Response.Listener{

	final NewsItemFragment fragment;
	
	ShareResponseListener(NewsItemFragment fragment){
		this.fragment=fragment;
		
	}
	
	
	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);

	}
	
	public void handleResponse(String response){
		
		if(fragment.waitLayout!=null){
			fragment.waitLayout.setVisibility(View.GONE);
		}
		String details[]=BridelyBuzzApplication.dataStore.getUserDetails();
		
		
		fragment.secondTab.addDiggerAndRefresh(new PartyMember(BridelyBuzzApplication.defaultId
				,details[1],details[2],details[7],details[11]));
		
	}

}
