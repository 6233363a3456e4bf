/*
 * When run, brings the owning drawer fragment's toggle indicator back in line with the drawer's
 * current open or closed state.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class DrawerSyncRunnable
    implements Runnable
{

    final NavigationDrawerFragment owner;

    public void run()
    {
        owner.drawerToggle.syncState();
    }

    DrawerSyncRunnable(NavigationDrawerFragment navigationdrawerfragment)
    {
        owner = navigationdrawerfragment;
    }
}
