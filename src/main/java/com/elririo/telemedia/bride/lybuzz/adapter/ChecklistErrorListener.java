/*
 * Keeps the ChecklistAdapter it was built with, yet onErrorResponse only prints the Volley error's
 * stack trace and changes nothing else.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Error callback that only logs; the user sees no feedback.
 */
class ChecklistErrorListener implements com.android.volley.Response.ErrorListener {

	final ChecklistAdapter parent;
	
	ChecklistErrorListener(final ChecklistAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
	}
}
