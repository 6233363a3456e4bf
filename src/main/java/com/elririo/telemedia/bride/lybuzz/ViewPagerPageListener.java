/*
 * Listens to a ViewPager's callbacks and only prints each one, with the position for scroll and
 * selection events. No state changes and the activity reference is not used.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.view.ViewPager;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener
{
    final ViewPagerActivity activity;

    ViewPagerPageListener(ViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrollStateChanged(int state)
    {
        System.out.println("onPageScrollStateChanged");
    }

    @Override public void onPageScrolled(int p1, float p2, int p3)
    {
        System.out.println(" onPageScrolled"+p1);
    }

    @Override public void onPageSelected(int p1)
    {
        System.out.println("onPageSelected"+p1);
    }
}
