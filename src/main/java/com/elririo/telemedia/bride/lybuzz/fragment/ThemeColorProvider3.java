/*
 * Supplies tab colours that ignore the position: a near-white indicator, and the same white at
 * alpha 15 of 255 (about 6%) for dividers.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class ThemeColorProvider3 implements TabColorizer
{
    final WhatsHotFragment fragment;

    ThemeColorProvider3(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public int getIndicatorColor(final int n) {
        return Color.rgb(250, 250, 250);
    }
    
    public int getDividerColor(final int n) {
        return Color.argb(15, 250, 250, 250);
    }
}
