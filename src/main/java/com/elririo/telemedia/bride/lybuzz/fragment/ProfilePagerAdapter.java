/*
 * Serves a fixed list of page fragments to a ViewPager through FragmentStatePagerAdapter, with
 * titles chosen by position.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    final ProfileFragment fragment;
    private final List fragments;

    public ProfilePagerAdapter(final ProfileFragment fragment, final FragmentManager fm, final List fragments) {
        super(fm);
        this.fragment = fragment;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count is the current size of the list, which is held by reference.
        return fragments.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // The list is raw, so each entry is cast; an entry that is not a Fragment throws
        // ClassCastException here.
        return (Fragment) fragments.get(position);
    }

    // Forces every page to be recreated when the data set changes
    @Override
    public int getItemPosition(final Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Default title for any position outside 0 to 4, e.g. a sixth page at position 5 is titled
        // "Others".
        String title = "Others";
        switch (position) {
            case 0:
                title = "Vibes";
                break;
            case 1:
                title = "Photos";
                break;
            case 2:
                title = "Weddings";
                break;
            case 3:
                title = "Friends";
                break;
            case 4:
                title = "About";
        }
        return title;
    }
}
