/*
 * Panel listener for the news item fragment; every callback has an empty body, so sliding,
 * collapsing, expanding, anchoring and hiding trigger nothing here.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;

class SlidingPanelListener implements PanelSlideListener {

					final NewsItemFragment fragment;

	SlidingPanelListener(NewsItemFragment fragment){
		this.fragment=fragment;
		
	}
	
	@Override
	public void onPanelSlide(View panel, float slideOffset) {

	}

	@Override
	public void onPanelCollapsed(View panel) {

	}

	@Override
	public void onPanelExpanded(View panel) {

	}

	@Override
	public void onPanelAnchored(View panel) {

	}

	@Override
	public void onPanelHidden(View panel) {

	}

}
