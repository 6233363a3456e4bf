/*
 * Dialog button listener that logs the user out and returns to the login screen. It clears the
 * global login state, rewrites the saved login, wipes stored data, and resets the action bar and
 * drawer around the fragment swap.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.DialogInterface;

import com.elririo.telemedia.bride.lybuzz.fragment.LoginFragment;

class ResetAndShowEventsListener implements DialogInterface.OnClickListener {
    final BridelyBuzz activity;

    ResetAndShowEventsListener(BridelyBuzz activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BridelyBuzzApplication.defaultId = "-1";
        BridelyBuzzApplication.loggedIn = false;

        activity.resetActionBar();
        // Keeps element 0 of the saved user details and overwrites the other six login fields with
        // empty strings.
        BridelyBuzzApplication.dataStore.saveLogin((BridelyBuzzApplication.dataStore.getUserDetails())[0], "", "", "", "", "", "");
        BridelyBuzzApplication.dataStore.clearData();
        activity.hideActionBar();
        // The current fragment reference is dropped before the login fragment replaces whatever is
        // in the container.
        activity.hotFragment = null;

        LoginFragment fragment = LoginFragment.newInstance();
        fragment.setApplication(activity.activity);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // The drawer is refreshed last, after the flags above are cleared, so it is rebuilt from
        // the logged-out state.
        activity.refreshDrawer();
    }
}
