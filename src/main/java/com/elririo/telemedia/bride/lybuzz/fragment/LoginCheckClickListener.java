/*
 * Guard for the add-friend button. A usable default ID opens the fragment's add-friend dialog.
 * Otherwise a login prompt is shown and stored in messageDialog so that LoginDialogDismissListener
 * can close it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class LoginCheckClickListener implements View.OnClickListener {

    final FriendsListFragment fragment;

    LoginCheckClickListener(FriendsListFragment fragment1) {
        fragment = fragment1;
    }

    public void onClick(View view) {
        // An ID that is null, empty or "-1" counts as not logged in.
        if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId.length() != 0
                && !BridelyBuzzApplication.defaultId.equals("-1")) {
            fragment.showAddFriendDialog();
            return;
        } else {
            fragment.messageDialog = DialogUtils.showOkDialog(fragment.getActivity(), "Login",
                    "Kindly login to continue", new LoginDialogDismissListener(this));
            return;
        }
    }
}
