/*
 * Click listener that calls DiggListFragment.digg on every tap, the same call the reload and retry
 * handlers make.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DiggListFragment fragment;

    RefreshClickListener(DiggListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digg();
    }
}
