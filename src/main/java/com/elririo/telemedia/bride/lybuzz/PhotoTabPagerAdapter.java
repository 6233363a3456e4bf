/*
 * Supplies the comments and digg-list fragments for one photo page's tab pager, with tab titles
 * showing current counts.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class PhotoTabPagerAdapter extends FragmentStatePagerAdapter {
    private List fragments;
    final ImagePagerAdapter adapter;

    public PhotoTabPagerAdapter(ImagePagerAdapter imagePagerAdapter, FragmentManager fm, List fList) {
        super(fm);
        this.adapter = imagePagerAdapter;
        this.fragments = fList;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        return ((Fragment) fragments.get(position));
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        System.out.println("MyPageAdapter POSITION" + position);
        String title = "Others";
        // Titles read the item at adapter.position: for example, 3 vibes give "3 Comments". Any
        // tab past 1 falls back to "Others".
        switch (position) {
            case 0:
                title = adapter.activity.items.get(adapter.position).getVibes().size() + " Comments";
                break;
            case 1:
                title = adapter.activity.items.get(adapter.position).getLikes().size() + " Diggs";
                break;
        }
        return title;
    }
}
