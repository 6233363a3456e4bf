/*
 * Builds the form-encoded POST that adds a comment to a post, filling its fields from the submit
 * listener that created it at the moment Volley asks for the body.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the submit listener itself rather than copies of its values, so postID comes from
 * owner.item and msg from owner.commentText as they stand when getParams runs, not when the
 * request was built. userID is the application-wide defaultId, and commentTime is always the same
 * fixed literal, not the current clock.
 */
class AddCommentRequest2 extends com.android.volley.toolbox.StringRequest { final SubmitCommentClickListener owner; AddCommentRequest2(SubmitCommentClickListener owner, int method, String url, com.android.volley.Response.Listener responseProgress, com.android.volley.Response.ErrorListener dismissProgressListener) { super(method, url, responseProgress, dismissProgressListener); this.owner = owner; } @Override public Map getHeaders() { Map<String, String> headers = new HashMap<>(); headers.put("Content-Type", "application/x-www-form-urlencoded"); return headers; } @Override protected Map getParams() { Map<String, String> params = new HashMap<String, String>(); params.put("userID", BridelyBuzzApplication.defaultId); params.put("postID", owner.item.getKey()); params.put("msg", owner.commentText.getText().toString()); params.put("commentTime", "2002-1-1 0:0:1"); return params; } @Override public com.android.volley.Request.Priority getPriority() { return com.android.volley.Request.Priority.NORMAL; } }
