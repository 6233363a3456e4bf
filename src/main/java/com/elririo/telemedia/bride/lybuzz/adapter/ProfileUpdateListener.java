/*
 * Handles taps on the "Profile Update" timeline card (key "0") by calling showFragmentWithArg(0,
 * 4) on the adapter's activity, which must be a BridelyBuzz.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

class ProfileUpdateListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    ProfileUpdateListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).showFragmentWithArg(0, 4);

    }
}
