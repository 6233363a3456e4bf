/*
 * Keeps the calendar screen in step with page swipes: on selection it opens the sliding panel,
 * marks the matching tab and refreshes the pager adapter.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.view.ViewPager;

class CalendarPageChangeListener implements ViewPager.OnPageChangeListener
{
    final CalendarEventActivity activity;

    CalendarPageChangeListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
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
        try
        {
            if(!activity.slidingPanel.isPanelExpanded())
                activity.slidingPanel.expandPanel();
        }
        catch(Exception ex)
        {ex.printStackTrace();}

        // A separate try keeps a panel failure from skipping the tab and adapter update.
        try
        {
            activity.tabs.selectTab(p1);
            activity.tabs.invalidate();
            activity.pagerAdapter.notifyDataSetChanged();
        }
        catch(Exception ex)
        {ex.printStackTrace();}
    }
}
