/*
 * Supplies fixed tab colours for every position: the indicator is always opaque RGB(250, 250,
 * 250), and the divider comes from Color.red applied to a packed colour literal.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class ColorProvider implements TabColorizer {
	final WeddingPlannerFragment owner;
	ColorProvider(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public int getIndicatorColor(int position) {
		return Color.rgb(250, 250, 250);
	}

	@Override
	public int getDividerColor(int position) {
		return Color.red(0xff9c3f98);
	}

}
