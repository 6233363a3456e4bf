/*
 * Prints the raw response body and passes the same string unchanged to the profile fragment's
 * onProfileLoaded; the cast assumes a String body, as a StringRequest delivers.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ForwardingResponseListener implements com.android.volley.Response.Listener {
    final ProfileFragment outer;

    ForwardingResponseListener(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleXml((String) obj);
    }

    public void handleXml(String s) {
        System.out.println("xml:::" + s);
        outer.onProfileLoaded(s);
    }
}
