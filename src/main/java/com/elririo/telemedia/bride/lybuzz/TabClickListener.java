/*
 * Switches the pager to the tab that was clicked. It finds the clicked view's index among the tab
 * strip's children and calls setCurrentItem with it.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final SlidingTabLayout layout;

    TabClickListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    @Override public void onClick(View v)
    {
        System.out.println("TabClickListener on Clicked");
        // Matches by identity, so only a direct child of the strip selects a page. Any other view
        // does nothing.
        for (int i = 0; i < layout.tabStrip.getChildCount(); i++)
        {
            if (v == this.layout.tabStrip.getChildAt(i))
            {
                this.layout.viewPager.setCurrentItem(i);
                break;
            }
        }

    }
}
