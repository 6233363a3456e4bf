/*
 * Supplies tab strip colors that do not depend on position: an opaque light indicator, and
 * dividers in the same color at alpha 15 of 255, so they appear faint.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class ThemeColorProvider implements TabColorizer {

	final NewsItemFragment fragment;
	
	ThemeColorProvider(NewsItemFragment fragment){
		this.fragment=fragment;
		
	}
	
	@Override
	public int getIndicatorColor(int position) {
		return Color.rgb((int)(250), (int)(250), (int)(250));
	}

	@Override
	public int getDividerColor(int position) {
		return Color.argb(15,250,250,250);
	}

}
