/*
 * Volley string request that sends one budget item's new amount and paid values as form fields,
 * together with the item id and the fragment's wedding id.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class UpdateBudgetRequest extends com.android.volley.toolbox.StringRequest {

	final BudgetFragment fragment;
	final String itemId;
	final String amount;
	final String paid;

	UpdateBudgetRequest(BudgetFragment fragment, int method,
			String url, com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorListener, String itemId, String amount,
			String paid) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.itemId = itemId;
		this.amount = amount;
		this.paid = paid;
	}

	@Override
	public Map getHeaders() {
		HashMap headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map getParams() {
		// weddingID is read from the fragment when Volley builds the body, not when the request is
		// created; amount and paid are the dialog's raw text.
		HashMap params = new HashMap();
		params.put("weddingID", fragment.weddingId);
		params.put("itemID", itemId);
		params.put("amount", amount);
		params.put("paid", paid);

		return params;
	}

	@Override
	public com.android.volley.Request.Priority getPriority() {
		return com.android.volley.Request.Priority.NORMAL;
	}
}
