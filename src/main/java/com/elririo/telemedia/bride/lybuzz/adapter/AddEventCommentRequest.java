/*
 * Sends a comment on a calendar event as a form, taking the event id from AddCommentListener and
 * the text from its EventDetailView's comment input.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddEventCommentRequest extends StringRequest {
	final AddCommentListener commentListener;

	public AddEventCommentRequest(AddCommentListener addCommentListener, int method,
			String url, Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);

		commentListener = addCommentListener;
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

		params.put("eventID", "" + commentListener.eventId);
		// Milliseconds since the epoch, sent as a decimal string.
		params.put("commentTime", "" + System.currentTimeMillis());
		// Read when Volley builds the body at send time, so it holds whatever the dialog's input
		// contains then.
		params.put("msg",
				"" + commentListener.detail.commentInput.getText().toString());

		return params;
	}

	@Override
	public Priority getPriority() {

		// Volley takes higher-priority requests off its queue first.
		return Priority.HIGH;
	}
}
