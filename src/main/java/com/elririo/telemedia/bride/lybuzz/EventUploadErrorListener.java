/*
 * Volley error callback for AddEvent's upload: the error is printed and the screen is left open.
 */
package com.elririo.telemedia.bride.lybuzz;

class EventUploadErrorListener implements com.android.volley.Response.ErrorListener {
    final AddEvent event;

    EventUploadErrorListener(AddEvent e) {
        this.event = e;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
