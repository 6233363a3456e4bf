package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Success callback for payment and budget updates; the items were already changed locally, so the
 * list is only redrawn.
 */
class BudgetResponseListener implements com.android.volley.Response.Listener {

	final BudgetListAdapter adapter;

	BudgetResponseListener(final BudgetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(Object response) {
		adapter.notifyDataSetChanged();
	}
}
