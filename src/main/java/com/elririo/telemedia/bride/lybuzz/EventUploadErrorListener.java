package com.elririo.telemedia.bride.lybuzz;

class EventUploadErrorListener implements com.a.a.x {
    final AddEvent event;

    EventUploadErrorListener(AddEvent e) {
        this.event = e;
    }

    @Override
    public void a(com.a.a.ad error) {
        error.printStackTrace();
    }
}
