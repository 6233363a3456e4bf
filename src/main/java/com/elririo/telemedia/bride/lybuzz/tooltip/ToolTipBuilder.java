package com.elririo.telemedia.bride.lybuzz.tooltip;

import android.view.View;

/**
 * What a tooltip shows: its content view and its background color.
 */
public class ToolTipBuilder {

	View contentView;
	int color;

	public ToolTipBuilder withContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	public ToolTipBuilder withColor(int color) {
		this.color = color;
		return this;
	}
}
