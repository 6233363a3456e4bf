/*
 * Click listener for the create button on an active wedding row; it keeps its adapter, but its
 * onClick does nothing.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class CreateWeddingListener implements View.OnClickListener {
    final WeddingProfileAdapter adapter;

    CreateWeddingListener(WeddingProfileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
