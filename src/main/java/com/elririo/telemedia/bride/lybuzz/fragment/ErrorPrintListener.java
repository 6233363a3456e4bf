package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Only prints the error.
 */
class ErrorPrintListener implements com.a.a.x {
	final WhatsHotFragment owner;
	ErrorPrintListener(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void a(com.a.a.ad error) {
		error.printStackTrace();
		
	}
}
