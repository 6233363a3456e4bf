/*
 * A Volley string request that sends an event deletion as a form post. Its parameters are filled
 * when Volley asks for them, by following the confirmation listener back to the menu listener's
 * holder, whose model supplies the event id.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class DeleteEventRequest extends StringRequest {
	final EventDeleteConfirmListener confirmListener;

	public DeleteEventRequest(EventDeleteConfirmListener deleteConfirmListener,
			int method, String url, Listener listener,
			ErrorListener errorListener) {
		super(method, url, listener, errorListener);

		confirmListener = deleteConfirmListener;
	}

	@Override
	public Map getHeaders() {

		Map headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");

		return headers;
	}

	@Override
	protected Map getParams() {
		Map params = new HashMap();
		params.put("userID", BridelyBuzzApplication.defaultId);

		// Concatenating with the empty string turns whatever getId returns into text, since every
		// value in the params map is sent as a string.
		params.put("eventID", "" + confirmListener.menuListener.holder.model.getId());

		return params;
	}

	@Override
	public Priority getPriority() {

		return Priority.HIGH;
	}
}
