/*
 * Volley string request that sends the given ChecklistAdapter's wedding id and an item id as form
 * fields, with a header declaring form encoding and normal priority.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.HashMap;
import java.util.Map;

class WeddingItemRequest extends com.android.volley.toolbox.StringRequest {
	final ChecklistAdapter parent;
	final String itemId;
	WeddingItemRequest(final ChecklistAdapter parent, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, final String itemId) {
		super(method, url, listener, errorListener);
		this.parent = parent;
        this.itemId = itemId;
	}

	// Request headers
	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Content-Type", "application/x-www-form-urlencoded");
		return params;
	}

	// Form parameters of the request
	@Override
	protected Map<String, String> getParams() {
		// weddingId is read from the adapter each time this method runs, not stored when the
		// request is built.
		Map<String, String> params = new HashMap<String, String>();
		params.put("weddingID", parent.weddingId);
		params.put("itemID", itemId);
		return params;
	}

	// Request priority
	@Override
	public com.android.volley.Request.Priority getPriority() {
		return com.android.volley.Request.Priority.NORMAL;
	}

}
