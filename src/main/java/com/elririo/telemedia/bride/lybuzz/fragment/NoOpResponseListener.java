/*
 * Success listener that accepts a response and discards it, for requests whose reply needs no
 * handling; the only work is casting the body to String.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class NoOpResponseListener implements com.android.volley.Response.Listener {
    final ProfileFragment outer;

    NoOpResponseListener(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleEmpty((String) obj);
    }

    public void handleEmpty(String s) {
    }
}
