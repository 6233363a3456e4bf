package com.elririo.telemedia.bride.lybuzz.tooltip;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One tooltip on a ToolTipRelativeLayout. Tapping it closes it and tells the listener;
 * dismiss(), hide() and remove() close it without telling. Closing a tooltip that is already
 * gone does nothing.
 */
public class ToolTipView extends FrameLayout {

	private ToolTipViewClickedListener listener;

	ToolTipView(Context context, ToolTipBuilder toolTipBuilder) {
		super(context);
		setBackgroundColor(toolTipBuilder.color);
		addView(toolTipBuilder.contentView);
		setOnClickListener(new ToolTipClickListener(this));
	}

	public void setOnToolTipViewClickedListener(ToolTipViewClickedListener listener) {
		this.listener = listener;
	}

	public void remove() {
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
	}

	public void dismiss() {
		remove();
	}

	public void hide() {
		remove();
	}

	void close() {
		remove();
		if (listener != null) {
			listener.onToolTipClosed(this);
		}
	}
}
