package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.ad;
import com.a.a.x;

/**
 * Only logs the error; the wait dialog is not dismissed.
 */
class ErrorResponseListener2 implements x {
	final GuestListAdapter adapter;
	
	ErrorResponseListener2(GuestListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void a(ad error) {
		 error.printStackTrace();
	}
}
