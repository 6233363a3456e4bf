/*
 * Volley error callback for EventDetailView requests that only prints the error's stack trace and
 * leaves the screen unchanged.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ErrorResponseListener implements ErrorListener {
    final EventDetailView holder;

    ErrorResponseListener(EventDetailView holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
