/*
 * Shows the footer only while the first tab page is selected, animating it in on arrival and out
 * on leaving. It records the last selected page in the fragment's pageIndex.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.elririo.telemedia.bride.lybuzz.R;

class PagePositionChangeListener implements ViewPager.OnPageChangeListener {
    final WeddingFragment fragment;

    PagePositionChangeListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    public void onPageScrollStateChanged(final int n) {
    }

    public void onPageScrolled(final int n, final float n2, final int n3) {
    }

    public void onPageSelected(final int n) {
        try {
            if (n == 0) {
                this.fragment.footerLayout.setVisibility(View.VISIBLE);
                this.fragment.footerLayout.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.grow_from_bottom2));
            }
            else if (this.fragment.pageIndex == 0) {
                this.fragment.footerLayout.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.shrink_from_top));
                this.fragment.footerLayout.setVisibility(View.GONE);
            }
            else {
                this.fragment.footerLayout.setVisibility(View.GONE);
            }
            final WeddingFragment fragment = this.fragment;
            // pageIndex is updated after the checks so the next call compares against this page;
            // errors such as a detached activity are only printed.
            fragment.pageIndex = n;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
