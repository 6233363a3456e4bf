/*
 * Sends a new comment for an event when the user clicks. If the network is up, it builds a POST
 * request and queues it on the application-wide request queue. Both the success and error
 * listeners report back to the shared EventDetailView.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

class AddCommentListener implements View.OnClickListener {
	final EventDetailView detail;
	final String eventId;

	AddCommentListener(EventDetailView eventDetailView, String eventID) {
		detail = eventDetailView;
		eventId = eventID;
	}

	@Override
	public void onClick(View v) {
		// With no network nothing is sent, but the dialog is still dismissed below, so the typed
		// comment is closed either way.
		if (NetworkUtils.isNetworkAvailable(detail.activity)) {

			AddEventCommentRequest httpRequest = new AddEventCommentRequest(this,
					Request.Method.POST,
					"http://server.example/addEventComment.php",
					new StringResponseListener(detail), new ErrorResponseListener(
							detail));

			BridelyBuzzApplication.getInstance().addToRequestQueue(httpRequest,
					"httpRequest");
		}
		detail.dialog.dismiss();

	}
}
