package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request carrying a budget item's amount and paid flag for the adapter's weddingId.
 */
class PaymentRequest extends com.a.a.a.q {
	final BudgetListAdapter wedding;
	final String itemId;
	final String amount, paid;

	PaymentRequest(BudgetListAdapter adapter, int method, String url,
	               com.a.a.y listener, com.a.a.x errorListener,
	               String ID, String val, String flag) {

		super(method, url, listener, errorListener);
		wedding = adapter;
		itemId = ID;
		amount = val;
		paid = flag;
	}

	@Override
	public Map<String, String> i() {
		// The body is sent as form fields, matching the parameters built below.
		Map<String, String> headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map<String, String> n() {
		// All values are passed as strings; paid is the flag as the caller gave it.
		Map<String, String> params = new HashMap<String, String>();
		params.put("weddingID", wedding.weddingId);
		params.put("itemID", itemId);
		params.put("amount", amount);
		params.put("paid", paid);
		return params;
	}

	@Override
	public com.a.a.t s() { return com.a.a.t.NORMAL; }
}
