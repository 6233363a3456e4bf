package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Error callback that only logs; the user sees no feedback.
 */
class ErrorListener implements com.a.a.x {

	final ChecklistAdapter parent;
	
	ErrorListener(final ChecklistAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void a(com.a.a.ad error) {
		error.printStackTrace();
	}
}
