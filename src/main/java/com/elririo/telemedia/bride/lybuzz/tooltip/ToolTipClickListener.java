package com.elririo.telemedia.bride.lybuzz.tooltip;

import android.view.View;

/**
 * Closes the tooltip that was tapped.
 */
class ToolTipClickListener implements View.OnClickListener {
	final ToolTipView toolTipView;

	ToolTipClickListener(ToolTipView toolTipView) {
		this.toolTipView = toolTipView;
	}

	@Override
	public void onClick(View v) {
		toolTipView.close();
	}
}
