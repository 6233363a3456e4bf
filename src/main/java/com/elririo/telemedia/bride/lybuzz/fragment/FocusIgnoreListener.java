/*
 * Focus listener with an empty callback, so the view it is attached to reacts to no focus changes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class FocusIgnoreListener implements View.OnFocusChangeListener {
	final WeddingPlannerFragment owner;
	FocusIgnoreListener(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		

	}

}
