package com.elririo.telemedia.bride.lybuzz.adapter;

class ErrorResponseListener3 implements com.a.a.x {
    final WhatsHotAdapter owner;

    ErrorResponseListener3(WhatsHotAdapter owner) {
    this.owner = owner;
    }

    @Override
    public void a(com.a.a.ad error) {
        error.printStackTrace();
    }
}
