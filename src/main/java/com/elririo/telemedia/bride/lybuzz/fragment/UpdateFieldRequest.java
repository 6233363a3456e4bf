package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form request that updates one named field of the wedding stored in the fragment's weddingId.
 */
class UpdateFieldRequest extends q {
   final WeddingPlannerFragment fragment;

   final String field;

   final String value;

  @Override
  protected Map<String, String> n() {
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("userID", BridelyBuzzApplication.defaultId);
    headers.put("weddingID", fragment.weddingId);
    headers.put("field", field);
    headers.put("value", value);
    return headers;
  }

  @Override
  public t s() {
    return t.NORMAL;
  }

  UpdateFieldRequest(WeddingPlannerFragment fragment, int method, String url, y rListener,
      x eListener, String field, String value) {
    super(method, url, rListener, eListener);
    this.fragment = fragment;
    this.field = field;
    this.value = value;
  }

  @Override
  public Map<String, String> i() {

    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Content-Type", "application/x-www-form-urlencoded");
    return headers;
  }
}
