/*
 * Tab colours for the profile tabs: the indicator is near-white rgb(250, 250, 250) at every
 * position.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class DarkColorScheme implements TabColorizer {
    final ProfileFragment fragment;

    DarkColorScheme(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getIndicatorColor(final int position) {
        return Color
                .rgb(250, 250, 250);
    }

    @Override
    public int getDividerColor(final int position) {
        // Color.red extracts the red channel of 0x9c65d8, so this returns 156 (0x9c) as the color
        // int for every position.
        return Color.red(0x9c65d8);
    }
}
