/*
 * Volley success listener that casts each response to String, so it suits string requests, and
 * hands it to handleResponse.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

class ResponseListener implements com.android.volley.Response.Listener {
    final WhatsHotAdapter owner;

    ResponseListener(WhatsHotAdapter whatsHotAdapter) {
    this.owner = whatsHotAdapter;
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }

    public void handleResponse(String response) {

    }
}
