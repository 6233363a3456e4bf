package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Only logs the failure; the loading dialog stays open on error.
 */
class WeddingErrorListener implements com.a.a.x { final WeddingInfoAdapter owner; WeddingErrorListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void a(com.a.a.ad error) { error.printStackTrace(); } }
