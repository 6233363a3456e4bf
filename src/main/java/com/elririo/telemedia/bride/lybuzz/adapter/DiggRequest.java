/*
 * Builds the form-encoded POST that records a digg by the current user on one post.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts userID from the application-wide defaultId and postID from the key of the post passed in,
 * read when Volley builds the body. The success listener set by PostAdapter.digg merges the
 * returned likes into the post at selectedPosition.
 */
class DiggRequest extends com.android.volley.toolbox.StringRequest { final Wedding2 item; final PostAdapter adapter; DiggRequest(PostAdapter adapter, int method, String url, com.android.volley.Response.Listener responseProgress, com.android.volley.Response.ErrorListener dismissProgressListener, Wedding2 item) { super(method, url, responseProgress, dismissProgressListener); this.adapter = adapter; this.item = item; } @Override public Map getHeaders() { Map<String, String> headers = new HashMap<>(); headers.put("Content-Type", "application/x-www-form-urlencoded"); return headers; } @Override protected Map getParams() { Map<String, String> params = new HashMap<String, String>(); params.put("userID", BridelyBuzzApplication.defaultId); params.put("postID", item.getKey()); return params; } @Override public com.android.volley.Request.Priority getPriority() { return com.android.volley.Request.Priority.NORMAL; } }
