/*
 * Volley string request that updates one field of the current wedding. It posts the user id,
 * wedding id, field name and value as a form body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class UpdateFieldRequest extends StringRequest {
   final WeddingPlannerFragment fragment;

   final String field;

   final String value;

  @Override
  protected Map<String, String> getParams() {
    // Field and value are fixed at construction. The user id and wedding id are read only when
    // Volley asks for the body, so they reflect the state at send time.
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("userID", BridelyBuzzApplication.defaultId);
    headers.put("weddingID", fragment.weddingId);
    headers.put("field", field);
    headers.put("value", value);
    return headers;
  }

  @Override
  public Priority getPriority() {
    return Priority.NORMAL;
  }

  UpdateFieldRequest(WeddingPlannerFragment fragment, int method, String url, Listener rListener,
      ErrorListener eListener, String field, String value) {
    super(method, url, rListener, eListener);
    this.fragment = fragment;
    this.field = field;
    this.value = value;
  }

  @Override
  public Map<String, String> getHeaders() {

    // The form content type matches the key and value body that Volley encodes from getParams.
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Content-Type", "application/x-www-form-urlencoded");
    return headers;
  }
}
