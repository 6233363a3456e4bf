package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the comment text as it stands when the body is built. commentTime is always the fixed
 * string shown, never the current time.
 */
class AddCommentRequest2 extends com.a.a.a.q { final SubmitCommentClickListener owner; AddCommentRequest2(SubmitCommentClickListener owner, int method, String url, com.a.a.y responseProgress, com.a.a.x dismissProgressListener) { super(method, url, responseProgress, dismissProgressListener); this.owner = owner; } @Override public Map i() { Map<String, String> headers = new HashMap<>(); headers.put("Content-Type", "application/x-www-form-urlencoded"); return headers; } @Override protected Map n() { Map<String, String> params = new HashMap<String, String>(); params.put("userID", BridelyBuzzApplication.defaultId); params.put("postID", owner.item.getKey()); params.put("msg", owner.commentText.getText().toString()); params.put("commentTime", "2002-1-1 0:0:1"); return params; } @Override public com.a.a.t s() { return com.a.a.t.NORMAL; } }
