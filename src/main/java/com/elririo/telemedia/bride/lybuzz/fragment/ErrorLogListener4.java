package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Only prints the error; the user sees nothing.
 */
class ErrorLogListener4 implements com.a.a.x {
	final WhatsHotFragment owner;
	ErrorLogListener4(WhatsHotFragment owner){
		this.owner = owner;
	}
	@Override
	public void a(final com.a.a.ad error) {
		
		error.printStackTrace();
	}
}
