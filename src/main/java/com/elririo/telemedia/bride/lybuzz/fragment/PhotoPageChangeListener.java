/*
 * Expands the fragment's sliding-up panel whenever a different tab page is selected, so the chosen
 * comments or likes list is shown in full; scroll state and scroll offsets are ignored.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoViewFragment fragment;

    PhotoPageChangeListener(PhotoViewFragment photoviewfragment) {
        this.fragment = photoviewfragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Any exception here, for instance from a panelLayout that is still null, is printed and
        // the page change goes ahead.
        try {
            if (!fragment.panelLayout.isPanelExpanded())
                fragment.panelLayout.expandPanel();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
