package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.y;

/**
 * Success callback for a request; it only prints the response body.
 */
class StringResponseListener implements y {
    final EventDetailView holder;

    StringResponseListener(EventDetailView holder) {
        this.holder = holder;
    }

    @Override
    public void a(Object xml) {
        printResponse((String) xml);
    }

    public void printResponse(String str) {
        System.out.println("xml:::" + str);
    }
}
