/*
 * Volley success callback that casts the reply to String and discards it; a non-String response
 * would throw ClassCastException in onResponse.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.Listener;

class NoOpResponseListener2 implements Listener {
    final WeddingFragment fragment;

    NoOpResponseListener2(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        this.ignoreResponse((String)o);
    }

    public void ignoreResponse(final String s) {
    }
}
