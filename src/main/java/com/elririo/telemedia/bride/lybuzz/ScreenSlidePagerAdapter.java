/*
 * Swipe adapter over the slide screen's weddings, one photo fragment per position. Fragments are
 * cached in a map keyed by position text, created on the first request and dropped when the pager
 * destroys that page.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.elririo.telemedia.bride.lybuzz.fragment.PhotoViewFragment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import java.util.HashMap;

class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        ScreenSlidePagerActivity activity;
        /**
         * Keys are the String form of a position, such as "3", so every lookup must build its key
         * the same way.
         */
        HashMap fragments = new HashMap();

        public ScreenSlidePagerAdapter(ScreenSlidePagerActivity activity,FragmentManager manager) {
            super(manager);
            this.activity=activity;
        }
        public PhotoViewFragment getFragment(int position) {
            // The first request for a position builds a fragment from weddings.get(position);
            // later requests return the cached one.
            if(!fragments.containsKey(""+position)) {
                fragments.put("" + position, PhotoViewFragment.newInstance((Wedding2) activity.weddings.get(position)));
            }
            return (PhotoViewFragment)fragments.get(""+position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removing the entry means a page scrolled back into view gets a fresh fragment
            // instead of the destroyed one.
            fragments.remove(""+position);
            System.out.println("destroying item::"+position);
        }

        @Override
        public Fragment getItem(int i) {
            return  getFragment(i);
        }

        @Override
        public int getCount() {
            // Must not exceed the size of activity.weddings, since getFragment indexes that list
            // by position.
            return activity.count;
        }
    }
