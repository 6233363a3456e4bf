/*
 * Prints the Volley error's stack trace and nothing more; the adapter it holds is not touched, so
 * the list is not redrawn.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Error callback for the budget list's requests; it only logs.
 */
class BudgetErrorListener implements com.android.volley.Response.ErrorListener {

	final BudgetListAdapter adapter;

	BudgetErrorListener(final BudgetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
	}
}
