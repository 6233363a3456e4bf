/*
 * Success callback for field updates that only prints the server's reply to standard output and
 * leaves the fragment unchanged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.Listener;

class UpdateResponseListener implements Listener {
	final WeddingPlannerFragment fragment;

  UpdateResponseListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Object response) {
    // The raw Listener hands over an Object; a StringRequest delivers a String, so the cast holds.
    onUpdateResponse((String) response);
  }

  public void onUpdateResponse(String response) {
    System.out.println("UpdateResponse ::::" + response);
  }
}
