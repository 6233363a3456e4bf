package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Prints errors only and does not notify the owner.
 */
class StackTraceErrorListener implements com.a.a.x {
	final OwnerFragment owner;

	StackTraceErrorListener(OwnerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.a.a.ad error) {
		error.printStackTrace();
			
	}
}
