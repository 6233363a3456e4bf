/*
 * Handles the planner download. It stores the raw response in the data store's cache and then
 * applies that JSON to the fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class PlannerResponseListener implements Listener {
	final WeddingPlannerFragment fragment;

  PlannerResponseListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Object response) {
    onPlannerResponse((String) response);
  }

  public void onPlannerResponse(String response) {
    // The cache key is a fixed prefix plus the wedding id. Caching runs before parsing, so the raw
    // text is stored even if applying it fails.
    BridelyBuzzApplication.dataStore.cacheResponse("http://wg.elan-telemedia.com/getPlanner4.php_"
        + fragment.weddingId, response);
    fragment.applyWeddingJson(response);
  }
}
