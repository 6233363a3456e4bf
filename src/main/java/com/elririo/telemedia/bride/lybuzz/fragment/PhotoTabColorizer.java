/*
 * Supplies fixed colours for the photo screen's sliding tabs, whatever the tab position: a
 * near-white indicator, and dividers in the same colour at alpha 15 of 255, so they are barely
 * visible.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Color;

import com.elririo.telemedia.bride.lybuzz.TabColorizer;

class PhotoTabColorizer implements TabColorizer {
    final PhotoViewFragment fragment;

    PhotoTabColorizer(PhotoViewFragment photoviewfragment) {
        this.fragment = photoviewfragment;
    }

    @Override
    public int getDividerColor(int i) {
        return Color.argb(15, 250, 250, 250);
    }

    @Override
    public int getIndicatorColor(int i) {
        return Color.rgb(250, 250, 250);
    }
}
