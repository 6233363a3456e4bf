/*
 * Click handler that dismisses whatever dialog the friends list fragment currently holds in
 * messageDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

    final FriendsListFragment fragment;

    DismissClickListener2(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.messageDialog.dismiss();
    }
}
