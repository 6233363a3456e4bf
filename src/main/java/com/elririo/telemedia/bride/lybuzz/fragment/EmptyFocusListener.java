/*
 * Focus listener for planner fields that takes no action on any focus change and only keeps the
 * fragment reference.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class EmptyFocusListener implements View.OnFocusChangeListener {
	final WeddingPlannerFragment fragment;
	EmptyFocusListener(WeddingPlannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	  
	}
}
