/*
 * Forwards a tap on a drawer list row to NavigationDrawerFragment.selectItem with the row's
 * adapter position; the clicked view and the row id are not used.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final NavigationDrawerFragment owner;

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        owner.selectItem(i);
    }

    DrawerItemClickListener(NavigationDrawerFragment navigationdrawerfragment)
    {
        owner = navigationdrawerfragment;
    }
}
