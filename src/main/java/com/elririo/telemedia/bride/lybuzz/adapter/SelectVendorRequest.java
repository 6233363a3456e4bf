/*
 * Volley string request that posts the chosen quotation as a form-encoded body of weddingID,
 * quotationID and itemID.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SelectVendorRequest extends StringRequest {

	final QuotationMenuItemListener listener;

	public SelectVendorRequest(QuotationMenuItemListener listener, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
		super(method, url, responseListener, errorListener);
		this.listener = listener;
	}

	@Override
	public Map getHeaders() {
		Map headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	/**
	 * The values are read when Volley builds the body. They come from the adapter's ids and the
	 * quotation held by the menu listener.
	 */
	@Override
	protected Map getParams() {
		Map params = new HashMap();
		params.put("weddingID", this.listener.parent.adapter.weddingId);
		params.put("quotationID", this.listener.parent.quotation.getId());
		params.put("itemID", this.listener.parent.adapter.itemId);

		return params;
	}

	@Override
	public Request.Priority getPriority() {
		return Request.Priority.NORMAL;
	}

}
