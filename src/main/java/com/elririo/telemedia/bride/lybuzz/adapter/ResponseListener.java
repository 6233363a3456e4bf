package com.elririo.telemedia.bride.lybuzz.adapter;

class ResponseListener implements com.a.a.y {
    final WhatsHotAdapter owner;

    ResponseListener(WhatsHotAdapter whatsHotAdapter) {
    this.owner = whatsHotAdapter;
    }

    @Override
    public void a(Object obj) {
        handleResponse((String) obj);
    }

    public void handleResponse(String response) {

    }
}
