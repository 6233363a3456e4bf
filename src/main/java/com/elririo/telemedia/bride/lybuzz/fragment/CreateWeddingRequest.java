/*
 * Volley string request that creates a wedding. It posts the partner's number, user id, wedding
 * date, pending title and role as a form-encoded body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class CreateWeddingRequest extends StringRequest {
   final WeddingPlannerFragment fragment;

  /**
   * Volley calls this when it builds the request body, so the fragment's fields and the stored
   * role are read at send time rather than when the request is constructed.
   */
  @Override
  protected Map<String, String> getParams() {
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("spouseNo", fragment.partnerPhone);
    headers.put("userID", BridelyBuzzApplication.defaultId);
    headers.put("weddingDate", fragment.weddingDate);
    headers.put("weddingTitle", fragment.pendingTitle);
    headers.put("role", BridelyBuzzApplication.dataStore.getRole());
    return headers;
  }

  @Override
  public Priority getPriority() {
    return Priority.NORMAL;
  }

  CreateWeddingRequest(WeddingPlannerFragment fragment, int method, String url, Listener rListener,
      ErrorListener eListener) {
    super(method, url, rListener, eListener);
    this.fragment = fragment;
  }

  @Override
  public Map<String, String> getHeaders() {

    // The form content type matches the key and value body that Volley encodes from getParams.
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Content-Type", "application/x-www-form-urlencoded");
    return headers;
  }
}
