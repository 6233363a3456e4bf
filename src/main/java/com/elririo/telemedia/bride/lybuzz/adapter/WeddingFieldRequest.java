package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one edited wedding field as a form post, reading the value from the adapter's edit box
 * when the body is built. Positions 8–11, 12–15 and 16–19 add a venue title; positions 0–7 and 20
 * upward send no title.
 */
class WeddingFieldRequest extends com.android.volley.toolbox.StringRequest { final UpdateButtonClickListener owner; WeddingFieldRequest(UpdateButtonClickListener owner, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener errorListener) { super(method, url, response, errorListener); this.owner = owner; } @Override public Map getHeaders() { Map<String, String> headers = new HashMap<>(); headers.put("Content-Type", "application/x-www-form-urlencoded"); return headers; } @Override protected Map getParams() { Map<String, String> params = new HashMap<String, String>(); String fieldValue = owner.adapter.editText.getText().toString(); params.put("userID", BridelyBuzzApplication.defaultId); params.put("weddingID", owner.adapter.weddingInfo.getWeddingId()); params.put("field", owner.fieldKey); params.put("value", fieldValue); if (owner.position > 7 && owner.position < 12) { params.put("title", "Ceremony Venue"); } else if (owner.position > 11 && owner.position < 16) { params.put("title", "Reception Venue"); } else if (owner.position > 15 && owner.position < 20) { params.put("title", "Evening Party Venue"); } return params; } @Override public com.android.volley.Request.Priority getPriority() { return com.android.volley.Request.Priority.NORMAL; } }
