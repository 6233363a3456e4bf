package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.slidingpanel.PanelStateListener;

/**
 * Receives panel state changes; every callback is empty, so panel moves trigger nothing.
 */
class PaymentPanelListener implements PanelStateListener{
	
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
