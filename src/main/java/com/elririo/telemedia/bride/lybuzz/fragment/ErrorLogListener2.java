package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

/**
 * Network errors are only logged.
 */
class ErrorLogListener2 implements x {
   final WeddingPlannerFragment fragment;

  ErrorLogListener2(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ad error) {
    error.printStackTrace();
  }
}
