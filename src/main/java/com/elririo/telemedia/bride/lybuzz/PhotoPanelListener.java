/*
 * Ties the photo screen's sliding panel background to its state: opaque black when collapsed, a
 * tint that fades in with the slide offset, and an opaque color when anchored.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Color;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;

class PhotoPanelListener implements PanelSlideListener {
        PhotoViewActivity activity;
        PhotoPanelListener(PhotoViewActivity activity) {
            this.activity=activity;
        }
        @Override
        public void onPanelCollapsed(View panel) {
            activity.slidingPanel.setBackgroundColor(0xff000000);
        }

        @Override
        public void onPanelSlide(View panel, float offset) {

            // Alpha follows the offset above 0.1; an offset of 0.5 gives alpha 127 after
            // truncating 127.5, while 0.1 and below stay fully transparent.
            if(offset>0.1) {
                activity.slidingPanel.setBackgroundColor(Color.argb((int)(255*offset),156,63,152));
            }
            else
                activity.slidingPanel.setBackgroundColor(Color.argb(0,156,63,152));
        }

        /**
         * Expanded and hidden keep whatever color the last slide set.
         */
        @Override
        public void onPanelExpanded(View panel) {
        }

        @Override
        public void onPanelAnchored(View panel) {
            activity.slidingPanel.setBackgroundColor(0xff9c27b0);
        }

        @Override
        public void onPanelHidden(View panel) {
        }
    }
