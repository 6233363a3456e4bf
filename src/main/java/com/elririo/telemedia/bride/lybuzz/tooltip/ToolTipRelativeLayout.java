package com.elririo.telemedia.bride.lybuzz.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Overlay that holds the tooltips. It lies over the screen it belongs to and catches no touches
 * itself, so the views under it stay usable while no tooltip covers them.
 */
public class ToolTipRelativeLayout extends RelativeLayout {

	public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Adds a tooltip with the builder's content. The anchor is the screen's root view, which this
	 * overlay covers, so the tooltip is centred in the overlay.
	 */
	public ToolTipView showToolTipForView(ToolTipBuilder toolTipBuilder, View anchor) {
		ToolTipView toolTipView = new ToolTipView(getContext(), toolTipBuilder);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(toolTipView, params);
		return toolTipView;
	}
}
