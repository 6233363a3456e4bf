package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Only logs the failure; the list and user see no change.
 */
class PostErrorListener implements com.a.a.x { final PostAdapter adapter; PostErrorListener(PostAdapter adapter) { this.adapter = adapter; } @Override public void a(com.a.a.ad error) { error.printStackTrace(); } }
