/*
 * Called from the delete confirmation dialog; whichever button it is attached to, it queues
 * DeleteEventRequest, whose replies go to this package's StringResponseListener and
 * ErrorResponseListener built on the event list adapter.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

class EventDeleteConfirmListener implements DialogInterface.OnClickListener {
	final EventMenuListener menuListener;

	EventDeleteConfirmListener(EventMenuListener eventMenuListener) {
		menuListener = eventMenuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Without a connection, nothing is sent and nothing is shown.
		if (NetworkUtils
				.isNetworkAvailable(menuListener.holder.detailView.activity)) {

			DeleteEventRequest httpRequest = new DeleteEventRequest(this,
					Request.Method.POST,
					"http://server.example/deleteEvent.php",
					new StringResponseListener(menuListener.holder.detailView),
					new ErrorResponseListener(menuListener.holder.detailView));

			BridelyBuzzApplication.getInstance().addToRequestQueue(httpRequest,
					"httpRequest");
		}
	}
}
