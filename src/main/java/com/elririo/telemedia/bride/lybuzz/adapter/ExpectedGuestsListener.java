/*
 * Handles taps on the "Expected Guests" timeline card (key "10") by calling showFragmentWithArg(2,
 * 5) on the adapter's activity, which must be a BridelyBuzz.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

class ExpectedGuestsListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    ExpectedGuestsListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).showFragmentWithArg(2, 5);

    }
}
