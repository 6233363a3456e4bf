/*
 * Feeds NewsItemFragment pages to a ViewPager, one for each Wedding2 in the activity's items list.
 * Fragments are created lazily and kept in a map keyed by the position's text, such as "3". The
 * entry is removed when the pager destroys that page, so returning to the page builds a new
 * fragment. The page count comes from the activity's itemCount, which must not exceed the size of
 * items.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.elririo.telemedia.bride.lybuzz.fragment.NewsItemFragment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import java.util.HashMap;

class NewsPagerAdapter extends FragmentStatePagerAdapter
{
    final ViewNewsItemActivity2 activity;

    /**
     * Holds only the pages the pager currently keeps alive.
     */
    HashMap fragments = new HashMap();

    public NewsPagerAdapter(ViewNewsItemActivity2 activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }

    /**
     * Returns the cached fragment for the position, or creates one from activity.items at that
     * index and caches it.
     */
    public NewsItemFragment getFragment(int i)
    {
        if(!this.fragments.containsKey(""+i))
        {
            this.fragments.put(""+i,NewsItemFragment.newInstance((Wedding2)this.activity.items.get(i)));
        }
        return (NewsItemFragment) this.fragments.get(""+i);
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
        // Dropping the entry keeps the map from holding fragments the pager has let go.
        this.fragments.remove(""+position);
        System.out.println("destroying item::"+position);
    }

    @Override public int getCount() {
        return this.activity.itemCount;
    }


    @Override public Fragment getItem(int i)
    {
        return getFragment(i);
    }
}
