/*
 * Volley success callback that treats the response as a String and prints it to standard output
 * with an "xml:::" prefix.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response.Listener;

class StringResponseListener implements Listener {
    final EventDetailView holder;

    StringResponseListener(EventDetailView holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Object xml) {
        // The cast throws ClassCastException if the request delivers anything other than a String.
        printResponse((String) xml);
    }

    public void printResponse(String str) {
        System.out.println("xml:::" + str);
    }
}
