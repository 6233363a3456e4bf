/*
 * Opens the add-guest form straight away, with none of the login or wedding checks that
 * AddButtonClickListener makes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class AddGuestClickListener implements View.OnClickListener {
    final GuestListFragment fragment;

    AddGuestClickListener(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAddGuestDialog();
    }
}
