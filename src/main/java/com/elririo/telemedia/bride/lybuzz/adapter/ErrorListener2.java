/*
 * Volley error callback for notification requests; it prints the error's stack trace and changes
 * no screen state.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

class ErrorListener2 implements com.android.volley.Response.ErrorListener {

    final NotificationAdapter owner;

    ErrorListener2(NotificationAdapter a) {
        owner = a;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        error.printStackTrace();
    }
}
