package com.elririo.telemedia.bride.lybuzz.slidingpanel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sliding panel (com.sothree.slidinguppanel) under the names the app calls: expand, collapse
 * and hide go through setPanelState, and a panel only counts as expanded once it has settled
 * there, not while it is still dragging.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isPanelExpanded() {
		return getPanelState() == PanelState.EXPANDED;
	}

	public void expandPanel() {
		setPanelState(PanelState.EXPANDED);
	}

	public void collapsePanel() {
		setPanelState(PanelState.COLLAPSED);
	}

	public void hide() {
		setPanelState(PanelState.HIDDEN);
	}

	public boolean isExpanded() {
		return isPanelExpanded();
	}

	public void expand() {
		expandPanel();
	}

	public boolean isOpen() {
		return isPanelExpanded();
	}

	public void open() {
		expandPanel();
	}

	/** Short name of isPanelExpanded used by BridelyBuzz, PaymentActivity and PhotoPageChangeListener2. */
	public boolean f() {
		return isPanelExpanded();
	}

	/** Short name of collapsePanel. */
	public void d() {
		collapsePanel();
	}

	/** Short name of expandPanel. */
	public void e() {
		expandPanel();
	}
}
