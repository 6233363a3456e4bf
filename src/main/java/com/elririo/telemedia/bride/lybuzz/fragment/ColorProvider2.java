/*
 * Supplies constant tab colours: both methods ignore the position n, so every tab gets the same
 * divider and indicator.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class ColorProvider2 implements TabColorizer {
    final WeddingFragment fragment;

    ColorProvider2(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getDividerColor(final int n) {
        return Color.red(-6537320);
    }

    @Override
    public int getIndicatorColor(final int n) {
        // Color.rgb sets full alpha, so the indicator is an opaque near-white with each channel at
        // 250.
        return Color.rgb(250, 250, 250);
    }
}
