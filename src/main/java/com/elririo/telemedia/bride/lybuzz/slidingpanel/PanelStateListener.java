package com.elririo.telemedia.bride.lybuzz.slidingpanel;

import android.view.View;

/**
 * Panel callbacks of SlidingUpPanelLayout. Some listeners name the end states collapsed/expanded,
 * others closed/opened; a collapse or expand reaches the closed/opened method unless the listener
 * overrides the collapsed/expanded one itself.
 */
public interface PanelStateListener extends com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener {

	@Override
	default void onPanelCollapsed(View panel) {
		onPanelClosed(panel);
	}

	@Override
	default void onPanelExpanded(View panel) {
		onPanelOpened(panel);
	}

	default void onPanelClosed(View panel) {
	}

	default void onPanelOpened(View panel) {
	}
}
