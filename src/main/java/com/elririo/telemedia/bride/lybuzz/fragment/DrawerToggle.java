/*
 * Ties drawer open and close events back to NavigationDrawerFragment. Each open or close rebuilds
 * the activity's options menu. Once the fragment is no longer added to an activity, the callbacks
 * do nothing beyond the base class work. The first opening records in default shared preferences
 * that the user has seen the drawer.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle
{

    final NavigationDrawerFragment owner;

    public void onDrawerClosed(View view)
    {
        super.onDrawerClosed(view);
        // Drawer events can still arrive after the fragment has been detached, and getActivity()
        // would then be unusable, so the method stops before touching it.
        if(!owner.isAdded())
        {
            return;
        } else
        {
            owner.getActivity().supportInvalidateOptionsMenu();
            // When position 0 is selected, the action bar is hidden again after every close.
            if(owner.selectedPosition == 0){
                owner.actionBar().hide();
            }
            // Re-syncs the toggle indicator so it shows the drawer as closed.
            owner.drawerToggle.syncState();
            return;
        }
    }

    public void onDrawerOpened(View view)
    {
        super.onDrawerOpened(view);
        if(!owner.isAdded())
            return;
        // The in-memory flag makes the preferences write happen once; later openings skip it.
        if(!owner.userLearnedDrawer)
        {
            owner.userLearnedDrawer = true;
            // commit() writes synchronously, so the flag is stored before the menu is rebuilt.
            PreferenceManager.getDefaultSharedPreferences(owner.getActivity()).edit().putBoolean("navigation_drawer_learned", true).commit();
        }
        owner.getActivity().supportInvalidateOptionsMenu();
    }

    public void onDrawerSlide(View view, float f)
    {
        super.onDrawerSlide(view, f);
            owner.actionBar();
    }

    DrawerToggle(NavigationDrawerFragment navigationdrawerfragment, Activity activity, DrawerLayout drawerlayout, int i, int j)
    {
        super(activity, drawerlayout, i, j);
        owner = navigationdrawerfragment;
    }
}
