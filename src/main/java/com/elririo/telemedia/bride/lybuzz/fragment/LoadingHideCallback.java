/*
 * Volley success listener for the feed request: it hides the loading layout, marks the user as not
 * new, then passes the raw JSON to parseBuzzFeed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoadingHideCallback implements com.android.volley.Response.Listener {
	final WhatsHotFragment owner;
	LoadingHideCallback(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handleLoaded((String)response);
	}
	public void handleLoaded(String json){
		owner.loadingLayout.setVisibility(View.GONE);
		owner.isNewUser=false;
		owner.parseBuzzFeed(json);
	}
	
}
