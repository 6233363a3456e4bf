/*
 * Error callback for the invite request. It only prints the stack trace, so a failed invite shows
 * nothing to the user and changes no fragment state.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class InviteErrorListener2 implements ErrorListener {
	final PeopleListFragment fragment;
	InviteErrorListener2(PeopleListFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();

	}

}
