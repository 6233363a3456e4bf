/*
 * Volley success callback that logs the server's reply with an XML::: prefix; the cast holds
 * because string requests deliver String bodies.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

class ResponseListener2 implements com.android.volley.Response.Listener {

    final NotificationAdapter owner;

    ResponseListener2(NotificationAdapter a){
        owner = a;
    }

    @Override
    public void onResponse(Object s) {
        printXml((String) s);
    }

    public void printXml(String xml){

        System.out.println("XML:::" + xml);

    }
}
