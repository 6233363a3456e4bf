/*
 * Expands the sliding panel whenever a new pager page is selected; the scroll callbacks are left
 * empty.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.view.ViewPager;

class WeddingPageChangeListener implements ViewPager.OnPageChangeListener
{
    final WhatsHotFragment fragment;

    WeddingPageChangeListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onPageScrollStateChanged(final int n) {
    }
    
    public void onPageScrolled(final int n, final float n2, final int n3) {
    }
    
    public void onPageSelected(final int n) {
        try {
            // Checked first so an already expanded panel is left alone; any exception from the
            // panel is printed rather than thrown.
            if (!this.fragment.slidingPanel.isPanelExpanded()) {
                this.fragment.slidingPanel.expandPanel();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
