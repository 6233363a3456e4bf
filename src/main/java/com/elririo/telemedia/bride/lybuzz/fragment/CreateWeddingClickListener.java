/*
 * Starts the create-wedding flow from the fragment's create button, but shows a login prompt first
 * when there is no usable user id.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class CreateWeddingClickListener implements View.OnClickListener {
    CreateWeddingClickListener(WeddingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A null, empty or "-1" defaultId counts as logged out. The prompt is stored in
        // fragment.okDialog so that LoginDialogDismissListener5 can close it.
        if (BridelyBuzzApplication.defaultId == null ||
                BridelyBuzzApplication.defaultId.length() == 0 ||
                BridelyBuzzApplication.defaultId.equals("-1")) {
            fragment.okDialog = DialogUtils.showOkDialog(fragment.getActivity(), "Login",
                    "Kindly login to be able to post", new LoginDialogDismissListener5(this));
        } else {
            fragment.showCreateDialog();
        }
    }

    final WeddingListFragment fragment;
}
