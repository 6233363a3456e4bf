/*
 * Serves pages to a ViewPager from a list of fragments supplied by the caller, and builds tab
 * titles from the counts on the activity's current item.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class BuzzPagerAdapter extends FragmentStatePagerAdapter
{
    final BuzzActivity activity;
    /**
     * The caller's list is kept by reference, so its order sets the page order and its size sets
     * the page count.
     */
    private List pages;

    public BuzzPagerAdapter(BuzzActivity buzzActivity, FragmentManager fm, List mPages)
    {
        super(fm);
        activity = buzzActivity;
        pages = mPages;
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return (Fragment) pages.get(position);
    }

    @Override
    public int getItemPosition(Object object)
    {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so pages are rebuilt rather than reused.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Counts are read at each call: with 3 vibes, page 0 reads "3 Comments"; any position past
        // 1 keeps "Others".
        CharSequence title = "Others";
        switch(position)
        {
            case 0:
                title = activity.item.getVibes().size()+" Comments";
                break;
            case 1:
                title = activity.item.getLikes().size()+" Diggs";
                break;
        }
        return title;
    }
}
