/*
 * Keeps the tab strip in step with the ViewPager and passes every pager callback on to the
 * layout's optional pageChangeListener. While the page scrolls, the indicator and scroll position
 * follow the drag. On selection, they jump only if no scroll is in progress. The last scroll state
 * is stored, because onPageSelected depends on it.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    final SlidingTabLayout layout;
    /**
     * The last state reported by onPageScrollStateChanged. It starts as 0.
     */
    private int scrollState;

    TabPageChangeListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    @Override public void onPageScrollStateChanged(int state)
    {
        this.scrollState = state;

        if (layout.pageChangeListener != null)
        {
            layout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        int tabStripChildCount = layout.tabStrip.getChildCount();
        // Skips positions that have no tab, including every position when the strip is empty. The
        // strip is then never given an invalid index.
        if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount))
        {
            return;
        }

        this.layout.tabStrip.setSelectedPositionAndOffset(position, positionOffset);

        View selectedTitle = this.layout.tabStrip.getChildAt(position);
        // The fraction becomes pixels within the selected tab: an offset of 0.5 on a 200 px tab
        // scrolls 100 px further.
        int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;

        this.layout.scrollToTab(position, extraOffset);

        if (this.layout.pageChangeListener != null)
        {
            this.layout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override public void onPageSelected(int position)
    {
        // When the pager is idle, no onPageScrolled calls will move the strip, so it is set here
        // with no offset. While dragging or settling, onPageScrolled already tracks it.
        if (this.scrollState == ViewPager.SCROLL_STATE_IDLE)
        {
            this.layout.tabStrip.setSelectedPositionAndOffset(position, 0f);
            this.layout.scrollToTab(position, 0);
        }

        if (this.layout.pageChangeListener != null)
        {
            this.layout.pageChangeListener.onPageSelected(position);
        }
    }
}
