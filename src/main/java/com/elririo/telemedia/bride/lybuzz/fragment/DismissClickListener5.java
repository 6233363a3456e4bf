/*
 * Click handler that dismisses OwnerFragment's dialog; owner.dialog is read at click time, so it
 * must be set by then.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissClickListener5 implements View.OnClickListener {

    final OwnerFragment owner;

    DismissClickListener5(OwnerFragment ownerFragment) {
        super();
        owner = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
