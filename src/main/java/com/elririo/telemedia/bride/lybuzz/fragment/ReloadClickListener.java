/*
 * Click listener whose every tap calls DiggListFragment.digg, matching RefreshClickListener and
 * the retry button.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final DiggListFragment fragment;

    ReloadClickListener(DiggListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digg();
    }
}
