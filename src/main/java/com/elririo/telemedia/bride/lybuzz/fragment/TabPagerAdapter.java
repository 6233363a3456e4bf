/*
 * Pager adapter that serves the planner's tab fragments from a supplied list and gives the first
 * seven tabs fixed titles.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class TabPagerAdapter extends FragmentStatePagerAdapter {
	final WeddingPlannerFragment fragment;

  /**
   * This is a raw list, so each element must be a Fragment or the cast in getItem fails; its size
   * sets the tab count.
   */
  private final List fragments;

  public TabPagerAdapter(WeddingPlannerFragment fragment, FragmentManager fm, List fragments) {
    super(fm);
    this.fragment = fragment;

    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return (Fragment) this.fragments.get(position);
  }

  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
    // so all pages are rebuilt from the list.
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Positions 0 to 6 map to fixed titles, and any other position, such as 7, keeps "Others".
    String title = "Others";
    switch (position) {
      case 0:
        title = "Calendar";
        break;
      case 1:

        title = "Budget";
        break;
      case 2:

        title = "Checklist";
        break;
      case 3:

        title = "Team";
        break;
      case 4:

        title = "Vendor";
        break;
      case 5:

        title = "Guests";
        break;
      case 6:

        title = "Documents";
        break;

      default:
        break;
    }

    return title;
  }

}
