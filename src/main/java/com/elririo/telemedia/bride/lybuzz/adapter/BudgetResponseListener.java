/*
 * The item field tells the two cases apart: it is set for a payment request and null for a budget
 * update.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;
import com.elririo.telemedia.bride.lybuzz.model.Payment;

import org.json.JSONObject;

/**
 * Success callback for payment and budget updates. A budget update was already made locally, so
 * the list is only redrawn; a payment's reply joins the item's payments, adds to its paid amount
 * and stores the item again.
 */
class BudgetResponseListener implements com.android.volley.Response.Listener {

	final BudgetListAdapter adapter;
	final BudgetItem item;

	BudgetResponseListener(final BudgetListAdapter adapter) {
		this(adapter, null);
	}

	BudgetResponseListener(final BudgetListAdapter adapter, final BudgetItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onResponse(Object response) {
		try {
			if (item != null) {
				// Expects a JSON reply with a "payment" object; bad JSON or a non-numeric amount
				// throws, is printed, and skips the update.
				Payment payment = new Payment(new JSONObject((String) response).getJSONObject("payment"));
				item.payments.add(payment);
				// Example: paid 150.0 plus amount "50" gives 200.0, stored back as the string
				// "200.0".
				item.paid = "" + (item.getPaid() + Float.parseFloat(payment.getAmount()));
				BridelyBuzzApplication.dataStore.addBudgetItem(item, adapter.weddingId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try as well, so the list is redrawn even when the reply could not be
		// read.
		adapter.notifyDataSetChanged();
	}
}
