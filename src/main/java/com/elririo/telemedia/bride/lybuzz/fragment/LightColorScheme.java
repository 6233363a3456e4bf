/*
 * Supplies the same colours as DarkColorScheme: a near-white indicator and a fixed divider value,
 * ignoring the tab position.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class LightColorScheme implements TabColorizer {
    final ProfileFragment fragment;

    LightColorScheme(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getIndicatorColor(final int position) {
        return Color
                .rgb(250, 250, 250);
    }

    @Override
    public int getDividerColor(final int position) {
        // The divider value is 156, the red byte 0x9c of 0x9c65d8.
        return Color.red(0x9c65d8);
    }
}
