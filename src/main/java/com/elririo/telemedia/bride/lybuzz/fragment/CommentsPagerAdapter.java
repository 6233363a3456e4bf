/*
 * Pages through the given list of fragments for a news item. The first three tabs are titled with
 * the current sizes of the item's vibes, likes and shares.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class CommentsPagerAdapter extends FragmentStatePagerAdapter {

    private List items;

    final NewsItemFragment fragment;

    public CommentsPagerAdapter(NewsItemFragment fragment,FragmentManager fm,List items) {
        super(fm);
        this.fragment=fragment;
        this.items=items;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();

    }
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so updated lists and counts show up.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past 2 keep this default title. For example, 4 likes at position 1 gives "4
        // Diggs".
        String title="Others";
        switch(position){

            case 0:
                title= fragment.newsItem.getVibes().size()+" Comments";

                break;
            case 1:
                title=fragment.newsItem.getLikes().size()+" Diggs";
                break;
            case 2:
                title=fragment.newsItem.getShares().size()+" Shared";
                break;

        }
        return title;
    }
}
