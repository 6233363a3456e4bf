/*
 * Supplies one fixed tab colour scheme for the buzz screen: the position is ignored, the indicator
 * is near-white, and dividers use that colour at alpha 15 of 255.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Color;

class BuzzColorProvider implements TabColorizer
{
    final BuzzActivity activity;

    BuzzColorProvider(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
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
