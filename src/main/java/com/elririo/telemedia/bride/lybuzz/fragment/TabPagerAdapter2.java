/*
 * Pages over a fragment list supplied by the caller and names the tabs by position, with five
 * fixed titles and a fallback.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class TabPagerAdapter2 extends FragmentStatePagerAdapter
{
    final WeddingFragment fragment;
    /**
     * Holds the caller's list itself, so changes to that list appear after notifyDataSetChanged.
     */
    private final List fragments;

    public TabPagerAdapter2(final WeddingFragment fragment, final FragmentManager fragmentManager, final List fragments) {
        super(fragmentManager);
        this.fragment = fragment;
        this.fragments = fragments;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(final int n) {
        return (Fragment)this.fragments.get(n);
    }

    public int getItemPosition(final Object o) {
        // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged removes and rebuilds all
        // pages instead of keeping the existing ones.
        return -2;
    }

    public CharSequence getPageTitle(final int n) {
        String s = "";
        switch (n) {
            case 0:
                s = "Vibe";
                break;
            case 1:
                s = "Photos";
                break;
            case 2:
                s = "People";
                break;
            case 3:
                s = "Events";
                break;
            case 4:
                s = "About";
                break;
            // Position 5 and above, and any negative position, all get the title Others.
            default:
                s = "Others";
                break;
        }
        return s;
    }
}
