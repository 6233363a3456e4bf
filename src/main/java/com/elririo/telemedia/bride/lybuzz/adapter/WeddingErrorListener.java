package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Only logs the failure; the loading dialog stays open on error.
 */
class WeddingErrorListener implements com.android.volley.Response.ErrorListener { final WeddingInfoAdapter owner; WeddingErrorListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onErrorResponse(com.android.volley.VolleyError error) { error.printStackTrace(); } }
