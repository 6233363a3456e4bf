/*
 * Gives every tab the same colors: an opaque near-white indicator, and a divider in that color at
 * alpha 15 of 255, about 6% opacity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Color;

class TabColorizer2 implements TabColorizer {
    final ImagePagerAdapter pagerAdapter;

    TabColorizer2(ImagePagerAdapter pagerAdapter){
        this.pagerAdapter = pagerAdapter;

    }
    @Override
    public int getIndicatorColor(int position) {
        return Color.rgb(250, 250, 250);
    }
    @Override
    public int getDividerColor(int position) {
        return Color.argb(15, 250, 250, 250);
    }
}
