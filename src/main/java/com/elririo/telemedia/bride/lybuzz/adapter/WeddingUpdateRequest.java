/*
 * A Volley string request that sends one item's amount as form fields: the owning
 * BudgetListAdapter's weddingId, the item id, the amount and the current local time, with results
 * going to the listeners passed in.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

class WeddingUpdateRequest extends StringRequest {
	final BudgetListAdapter adapter;
	final String itemId;
	final String amount;

	WeddingUpdateRequest(BudgetListAdapter owner, int method, String url,
			Listener listener,
			ErrorListener errorListener, String itemId, String amount) {
		super(method, url, listener, errorListener);
		this.itemId = itemId;
		this.amount = amount;
		adapter = owner;
	}

	@Override
	public Map<String, String> getHeaders() {
		// Declares the body as form-encoded to match the fields that getParams returns.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley calls this when the body is built, so weddingId and the time are read at send
		// time, not when the request is created.
		Map<String, String> params = new HashMap<String, String>();
		params.put("weddingID", adapter.weddingId);
		params.put("itemID", itemId);
		params.put("amount", amount);
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the plus one; no part is zero-padded, so month index
		// 2, day 5 and 9:07 give year-3-5 9:7.
		params.put("date", c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + 
			c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));
		return params;
	}

	@Override
	public Priority getPriority() {
		return Priority.NORMAL;
	}
}
