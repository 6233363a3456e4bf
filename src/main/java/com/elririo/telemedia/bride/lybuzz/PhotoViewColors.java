/*
 * Tab colors for the photo screen: an opaque near-white indicator, and the same white at alpha 15
 * of 255 for dividers, alike for every tab position.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Color;

class PhotoViewColors implements TabColorizer {
        PhotoViewActivity activity;
        PhotoViewColors(PhotoViewActivity activity) {
            this.activity=activity;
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
