/*
 * Click handler for posting. When no usable login id is stored, it shows a login-required OK
 * dialog; otherwise it asks the owning fragment to show its create-wedding dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PostClickListener2 implements View.OnClickListener {
    final OwnerFragment owner;

    PostClickListener2(OwnerFragment ownerfragment) {
        owner = ownerfragment;
    }

    @Override
    public void onClick(View view) {
        // An id counts as missing when it is null, empty or "-1".
        if(BridelyBuzzApplication.defaultId == null || BridelyBuzzApplication.defaultId.length() == 0 || BridelyBuzzApplication.defaultId.equals("-1"))
            owner.loginRequiredDialog = DialogUtils.showOkDialog(owner.getActivity(), "Login", "Kindly login to be able to post", new DismissClickListener7(this));
        else
            owner.showCreateWeddingDialog();
    }
}
