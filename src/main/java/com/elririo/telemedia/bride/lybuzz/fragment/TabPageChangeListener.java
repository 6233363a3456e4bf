/*
 * Shows the footer only on the first tab: on each page selection it animates the footer in when
 * arriving at page 0 and out when leaving page 0, using fragment.pageIndex to remember the
 * previous page.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.elririo.telemedia.bride.lybuzz.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProfileFragment fragment;

    TabPageChangeListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(final int position) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        try {
            if (position == 0) {
                fragment.footer.setVisibility(View.VISIBLE);
                fragment.footer.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(),
                        R.anim.grow_from_bottom2));
            } else {
                // pageIndex still holds the previous page here, so the shrink animation plays only
                // when leaving page 0, e.g. 0 to 2, while going from 2 to 3 just hides it.
                if (fragment.pageIndex == 0) {
                    fragment.footer.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(),
                            R.anim.shrink_from_top));
                    fragment.footer.setVisibility(View.GONE);
                } else
                    fragment.footer.setVisibility(View.GONE);
            }
            // Updated last so the check above sees the old page; if an earlier step throws, the
            // old value stays.
            fragment.pageIndex = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
