/*
 * Supplies PhotoViewFragment's tab pages from a fixed list of fragments and labels the first two
 * with live counts from the current post.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class PostPagerAdapter extends FragmentStatePagerAdapter {
    final PhotoViewFragment fragment;

    public PostPagerAdapter(PhotoViewFragment fragment1, FragmentManager fm, List list) {
        super(fm);
        fragment = fragment1;
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // This is -2, PagerAdapter.POSITION_NONE, so every page is treated as changed and
        // recreated on notifyDataSetChanged.
        return 0xfffffffe;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "Others";
        // Position 0 shows the comment count, 1 the like count, and any later page "Others";
        // fragment.item must be set before titles are requested.
        switch (position) {
            case 0:
                title = fragment.item.getVibes().size() + " Comments";
                break;

            case 1:
                title = fragment.item.getLikes().size() + " Diggs";
                break;
        }
        return title;
    }

    private List fragments;
}
