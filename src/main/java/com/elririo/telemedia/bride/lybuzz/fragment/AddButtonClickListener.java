/*
 * Click handler that opens the add-guest form only when a user id is set and the fragment has a
 * wedding, and otherwise shows an alert whose OK handler closes it again.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class AddButtonClickListener implements View.OnClickListener {
    final GuestListFragment fragment;

    AddButtonClickListener(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    @Override
    public void onClick(View v) {
        // A null, empty or "-1" user id counts as not logged in, so the login alert is shown
        // instead of the form.
        if(BridelyBuzzApplication.defaultId == null || BridelyBuzzApplication.defaultId.length() == 0
                || BridelyBuzzApplication.defaultId.equals("-1")) {
            // Storing the alert in fragment.dialog lets the dismiss listener reach it through this
            // object.
            fragment.dialog = DialogUtils.showOkDialog(fragment.getActivity(), "Login",
                    "Kindly login to continue", new LoginDismissListener2(this));
        } else if(fragment.weddingId.equals("-1")) {
            fragment.dialog = DialogUtils.showOkDialog(fragment.getActivity(), "No Wedding",
                    "You have no wedding to post vibe. Kindly create or add a wedding", new WeddingDismissListener2(this));
        } else {
            fragment.showAddGuestDialog();
        }
    }
}
