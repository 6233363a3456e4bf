package com.elririo.telemedia.bride.lybuzz.fragment;

class LikesErrorListener implements com.a.a.x {
    final DiggListFragment fragment;

    LikesErrorListener(DiggListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void a(com.a.a.ad volleyError) {
        fragment.hideWait();
        fragment.diggInProgress = false;
        volleyError.printStackTrace();
    }
}
