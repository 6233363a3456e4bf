/*
 * Reacts to page changes on the buzz screen by opening the activity's sliding panel whenever a
 * page is selected; scroll events are ignored.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.view.ViewPager;

class BuzzPageChangeListener implements ViewPager.OnPageChangeListener
{
    final BuzzActivity activity;

    BuzzPageChangeListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onPageScrollStateChanged(int p1)
    {
    }

    @Override
    public void onPageScrolled(int p1, float p2, int p3)
    {
    }

    @Override
    public void onPageSelected(int p1)
    {
        // Any exception from the panel is printed and swallowed, so selecting a page never ends in
        // a crash.
        try
        {
            if(!activity.slidingPanel.isPanelExpanded())
                activity.slidingPanel.expandPanel();
        }
        catch(Exception ex)
        {ex.printStackTrace();}
    }
}
