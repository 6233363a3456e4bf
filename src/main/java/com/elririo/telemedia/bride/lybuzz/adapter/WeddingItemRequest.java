package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley-style request for a single checklist item; the body is form-encoded and carries the
 * parent's wedding ID together with this item's ID.
 */
class WeddingItemRequest extends com.a.a.a.q {
	final ChecklistAdapter parent;
	final String itemId;
	WeddingItemRequest(final ChecklistAdapter parent, int method, String url, com.a.a.y listener, com.a.a.x errorListener, final String itemId) {
		super(method, url, listener, errorListener);
		this.parent = parent;
        this.itemId = itemId;
	}

	// Request headers
	@Override
	public Map<String, String> i() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Content-Type", "application/x-www-form-urlencoded");
		return params;
	}

	// Form parameters of the request
	@Override
	protected Map<String, String> n() {
		Map<String, String> params = new HashMap<String, String>();
		// Read from the adapter at send time, so a change to parent.weddingId before dispatch is
		// what gets posted.
		params.put("weddingID", parent.weddingId);
		params.put("itemID", itemId);
		return params;
	}

	// Request priority
	@Override
	public com.a.a.t s() {
		return com.a.a.t.NORMAL;
	}

}
