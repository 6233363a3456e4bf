/*
 * Handles taps on the "Wedding Theme" timeline card (key "7") by calling showFragmentWithArg(3, 4)
 * on the adapter's activity, which must be a BridelyBuzz.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

class ThemeClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    ThemeClickListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).showFragmentWithArg(3, 4);

    }
}
