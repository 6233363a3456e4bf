/*
 * The reply body is never read: any successful response, whatever it says, only triggers
 * notifyDataSetChanged on the budget adapter.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Success callback for deleting a budget item; the item was already removed from the list, so the
 * list is only redrawn.
 */
class DeleteBudgetResponseListener implements com.android.volley.Response.Listener {

	final BudgetListAdapter adapter;

	DeleteBudgetResponseListener(final BudgetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(Object response) {
		adapter.notifyDataSetChanged();
	}
}
