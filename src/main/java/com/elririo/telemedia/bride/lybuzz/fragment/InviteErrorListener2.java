package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

/**
 * Only logs a failed invite; the user is shown nothing.
 */
class InviteErrorListener2 implements x {
	final PeopleListFragment fragment;
	InviteErrorListener2(PeopleListFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void a(ad error) {
		error.printStackTrace();

	}

}
