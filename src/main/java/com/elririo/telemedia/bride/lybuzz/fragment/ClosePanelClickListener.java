/*
 * Click handler that removes the fragment's open tooltipView, if any, and nulls the field so later
 * checks see no tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ClosePanelClickListener implements View.OnClickListener{
	
	final WhatsHotFragment fragment;

	ClosePanelClickListener(WhatsHotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (this.fragment.tooltipView != null) {
			this.fragment.tooltipView.remove();
			this.fragment.tooltipView = null;
		}
	}

}
