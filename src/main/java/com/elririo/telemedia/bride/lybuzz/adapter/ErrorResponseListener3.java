/*
 * Volley error callback that only prints the error's stack trace, so the failure reaches no other
 * code.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

class ErrorResponseListener3 implements com.android.volley.Response.ErrorListener {
    final WhatsHotAdapter owner;

    ErrorResponseListener3(WhatsHotAdapter owner) {
    this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
