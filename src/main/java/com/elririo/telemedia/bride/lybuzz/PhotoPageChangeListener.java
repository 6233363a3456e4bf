/*
 * Page listener for the photo screen's comment and like tabs. Selecting any page expands the
 * sliding panel if it is not already open, bringing the chosen list into view.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
        PhotoViewActivity activity;
        PhotoPageChangeListener(PhotoViewActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                if (!activity.slidingPanel.isPanelExpanded()) {
                    activity.slidingPanel.expandPanel();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
