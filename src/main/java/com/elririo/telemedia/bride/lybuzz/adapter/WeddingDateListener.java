/*
 * Handles taps on the "Wedding Date" timeline card (key "5") by calling showFragmentWithArg(2, 0)
 * on the adapter's activity, which must be a BridelyBuzz.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

class WeddingDateListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    WeddingDateListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).showFragmentWithArg(2, 0);

    }
}
