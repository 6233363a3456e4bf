/*
 * Prints the raw reply prefixed with xml:: and hands the unchanged text to the fragment's
 * showWeddingDetails.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.Listener;

class XmlResponseListener implements Listener {
    final WeddingFragment fragment;

    XmlResponseListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleXml((String)o);
    }

    public void handleXml(final String str) {
        System.out.println("xml::" + str);
        this.fragment.showWeddingDetails(str);
    }
}
