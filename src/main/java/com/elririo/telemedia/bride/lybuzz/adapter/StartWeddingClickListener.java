/*
 * Forwards a tap on a blank wedding's create button to the fragment held by WeddingListAdapter.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Button of the "no wedding yet" row: starts creating a wedding.
 */
class StartWeddingClickListener implements View.OnClickListener {
    final WeddingListAdapter adapter;

    StartWeddingClickListener(WeddingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // fragment is never null here, because WeddingListAdapter attaches this listener only when
        // its fragment is set.
        adapter.fragment.showIntroDialog();
    }
}
