package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.y;

/**
 * Update replies are only logged to standard output.
 */
class UpdateResponseListener implements y {
	final WeddingPlannerFragment fragment;

  UpdateResponseListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(Object response) {
    onUpdateResponse((String) response);
  }

  public void onUpdateResponse(String response) {
    System.out.println("UpdateResponse ::::" + response);
  }
}
