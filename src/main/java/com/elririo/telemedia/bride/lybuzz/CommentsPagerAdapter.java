/*
 * Pager adapter over a fixed list of fragments supplied by the photo screen. It titles the first
 * page with the post's comment count and the second with its like count.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class CommentsPagerAdapter extends FragmentStatePagerAdapter {

    PhotoViewActivity activity;
    /**
     * Raw list; every element must be a Fragment or getItem's cast fails.
     */
    private List fragments;

    public CommentsPagerAdapter(PhotoViewActivity activity,FragmentManager fm, List fragments) {
        super(fm);
        this.activity=activity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {

        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return (Fragment) this.fragments.get(position);
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed, so a data-set change rebuilds all
     * fragments and re-reads their titles.
     */
    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title="Others";
        switch(position)
        {
            // Needs activity.post set by the time titles are requested; other positions keep
            // "Others".
            case 0:
                title= activity.post.getVibes().size()+" Comments";
                break;
            case 1:
                title= activity.post.getLikes().size()+" Diggs";
                break;
        }
        return title;
    }
}
