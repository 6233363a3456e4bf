/*
 * On a successful response, hides the news item fragment's wait overlay and adds the current user
 * to the third tab through addShare. The user is built from the stored user details; the response
 * body is not read.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class DiggResponseListener2 implements com.android.volley.Response.Listener{

	final NewsItemFragment fragment;
	
	DiggResponseListener2(NewsItemFragment fragment){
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
		fragment.thirdTab.addShare(new PartyMember(BridelyBuzzApplication.defaultId
				,details[1],details[2],details[7],details[11]));
		
	}
	

}
