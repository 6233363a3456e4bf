package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.ErrorListener;
import com.a.a.Listener;
import com.a.a.Priority;
import com.a.a.a.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddCommentRequest extends StringRequest {
	final AddCommentListener commentListener;

	public AddCommentRequest(AddCommentListener addCommentListener, int method,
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
		params.put("commentTime", "" + System.currentTimeMillis());
		params.put("msg",
				"" + commentListener.detail.commentInput.getText().toString());

		return params;
	}

	@Override
	public Priority getPriority() {

		return Priority.HIGH;
	}
}
