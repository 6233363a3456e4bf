/*
 * Handles failed digg and comment requests from the post feed.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Only prints the error; the user sees no message and the list is left unchanged.
 */
class PostErrorListener implements com.android.volley.Response.ErrorListener { final PostAdapter adapter; PostErrorListener(PostAdapter adapter) { this.adapter = adapter; } @Override public void onErrorResponse(com.android.volley.VolleyError error) { error.printStackTrace(); } }
