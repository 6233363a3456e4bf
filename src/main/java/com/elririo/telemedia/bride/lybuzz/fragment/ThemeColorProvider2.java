/*
 * Supplies tab strip colours for the planner's tabs. The indicator is the same opaque near-white
 * at every position.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class ThemeColorProvider2 implements TabColorizer {
	 final WeddingPlannerFragment fragment;

	ThemeColorProvider2(WeddingPlannerFragment fragment) {
		this.fragment = fragment;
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
