package com.elririo.telemedia.bride.lybuzz.tooltip;

/**
 * Told when the user taps a tooltip away.
 */
public interface ToolTipViewClickedListener {

	void onToolTipClosed(ToolTipView toolTipView);
}
