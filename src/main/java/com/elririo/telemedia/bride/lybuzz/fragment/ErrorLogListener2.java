/*
 * Volley error callback that only prints the error's stack trace. The user sees no message and the
 * fragment's state is left unchanged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ErrorLogListener2 implements ErrorListener {
   final WeddingPlannerFragment fragment;

  ErrorLogListener2(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
  }
}
