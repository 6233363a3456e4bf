/*
 * Slide listener for the payment screen's sliding-up panel; the collapse, slide, expand, anchor
 * and hide callbacks all have empty bodies, so moving the panel triggers no work.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;

class PaymentPanelListener implements PanelSlideListener{
	
	final PaymentActivity activity;
	PaymentPanelListener(final PaymentActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPanelCollapsed(View panel) {
	
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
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
