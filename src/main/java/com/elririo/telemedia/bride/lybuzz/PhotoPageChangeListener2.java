/*
 * Expands the photo page's sliding panel whenever a comments or digg tab is selected; scroll
 * callbacks are ignored.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener2 implements ViewPager.OnPageChangeListener {
    final ImagePagerAdapter pagerAdapter;

    PhotoPageChangeListener2(ImagePagerAdapter pagerAdapter){
        this.pagerAdapter = pagerAdapter;

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {

            // slidingPanel is whichever panel the adapter built last; a null panel or any other
            // failure is logged, and the tab change proceeds.
            if(!pagerAdapter.activity.slidingPanel.isPanelExpanded()){
                pagerAdapter.activity.slidingPanel.expandPanel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
