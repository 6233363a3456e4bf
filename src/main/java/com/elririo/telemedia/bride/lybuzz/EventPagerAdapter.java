/*
 * Supplies a fixed list of fragments to a ViewPager for a calendar event, and titles the first
 * three pages with live counts of invites, comments and diggs.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class EventPagerAdapter extends FragmentStatePagerAdapter {
    private final List fragments;
	final CalendarEventActivity activity;
    public EventPagerAdapter(final CalendarEventActivity activity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

	

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position){
    	    	
    	// Titles are built at call time, so an event with 3 comments gives page 1 the title "3
    	// Comments"; any position above 2 is titled "Others".
    	switch(position){
    	case 0:
    		return activity.event.getInvites().size()+" Invites";
    	case 1:
    		return activity.event.getComments().size()+" Comments";
    	case 2:
    		return activity.event.getDiggs().size()+" Diggs";
    		
    	default:
    		return "Others";
    			
    	}
    }
    
    @Override
    public int getItemPosition(Object object){
    	// Returning POSITION_NONE makes the pager treat every page as changed, so
    	// notifyDataSetChanged recreates the pages and their titles pick up the new counts.
    	return POSITION_NONE;
    }


}
