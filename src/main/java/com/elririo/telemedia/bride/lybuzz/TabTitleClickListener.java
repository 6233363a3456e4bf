/*
 * Switches the pager to the tab whose title was clicked. The clicked view must be a TextView, and
 * each strip child must be a RelativeLayout with an action_title view. The click matches when v is
 * that child's title view. The texts printed on the way are for debugging only.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TabTitleClickListener implements View.OnClickListener
{
    final SlidingTabLayout layout;

    TabTitleClickListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    @Override public void onClick(View v)
    {
        System.out.println("fff"+((TextView)v).getText());

        for (int i = 0; i < layout.tabStrip.getChildCount(); i++)
        {
            System.out.println("fff==" + layout.tabStrip.getChildAt(i));

            // The cast throws ClassCastException if a child is not a RelativeLayout.
            if (v == ((RelativeLayout) layout.tabStrip.getChildAt(i)).findViewById(R.id.action_title))
            {
                layout.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
