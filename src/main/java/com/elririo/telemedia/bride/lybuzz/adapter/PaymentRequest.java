/*
 * Volley string request that posts one budget item's payment as a form body: the wedding id from
 * the adapter, the item id, the amount and the paid flag. The values are stored at construction
 * and read when Volley asks for getParams.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.HashMap;
import java.util.Map;

class PaymentRequest extends com.android.volley.toolbox.StringRequest {
	final BudgetListAdapter wedding;
	final String itemId;
	final String amount, paid;

	PaymentRequest(BudgetListAdapter adapter, int method, String url,
	               com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener,
	               String ID, String val, String flag) {

		super(method, url, listener, errorListener);
		wedding = adapter;
		itemId = ID;
		amount = val;
		paid = flag;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap();
		// This form Content-Type matches the url-encoded body that Volley builds from getParams.
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// weddingId is read from the adapter when the body is built, not when the request is
		// created.
		params.put("weddingID", wedding.weddingId);
		params.put("itemID", itemId);
		params.put("amount", amount);
		params.put("paid", paid);
		return params;
	}

	@Override
	public com.android.volley.Request.Priority getPriority() { return com.android.volley.Request.Priority.NORMAL; }
}
