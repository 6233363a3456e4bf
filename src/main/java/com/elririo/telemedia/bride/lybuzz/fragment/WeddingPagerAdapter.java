/*
 * Pager adapter over a fixed fragment list, titling the first three tabs CONTACTS, TO DO and
 * NOTIFICATIONS.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class WeddingPagerAdapter extends FragmentStatePagerAdapter {
	final WhatsHotFragment owner;
	private final List fragments;

	public WeddingPagerAdapter(WhatsHotFragment owner, FragmentManager fm, List fragments) {
		super(fm);
		this.owner = owner;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int index) {
		return (Fragment) fragments.get(index);
	}

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate its pages whenever
        // notifyDataSetChanged is called.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

	@Override
	public CharSequence getPageTitle(int position) {
		// Any position past 2 keeps the title "Others", which is not upper-cased.
		String groupLabel = "Others";

		switch (position) {
		case 0:

			groupLabel = "Contacts".toUpperCase();

			break;
		case 1:

			groupLabel = "To Do".toUpperCase();
			break;
		case 2:
			groupLabel = "Notifications".toUpperCase();

			break;
		}
		return groupLabel;

	}
}
