package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form request that creates a wedding; the body fields come from the fragment's current values
 * when the request builds its body.
 */
class CreateWeddingRequest extends q {
   final WeddingPlannerFragment fragment;

  @Override
  protected Map<String, String> n() {
    Map<String, String> headers = new HashMap<String, String>();
    // An empty partner phone is sent as is; the created-dialog response handler treats an empty
    // trimmed value as "no partner given".
    headers.put("spouseNo", fragment.partnerPhone);
    headers.put("userID", BridelyBuzzApplication.defaultId);
    headers.put("weddingDate", fragment.weddingDate);
    headers.put("weddingTitle", fragment.budget);
    headers.put("role", BridelyBuzzApplication.dataStore.getRole());
    return headers;
  }

  @Override
  public t s() {
    return t.NORMAL;
  }

  CreateWeddingRequest(WeddingPlannerFragment fragment, int method, String url, y rListener,
      x eListener) {
    super(method, url, rListener, eListener);
    this.fragment = fragment;
  }

  @Override
  public Map<String, String> i() {

    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Content-Type", "application/x-www-form-urlencoded");
    return headers;
  }
}
