/*
 * Handles taps on the "Support from Friends" timeline card (key "9") by calling
 * showFragmentWithArg(2, 3) on the adapter's activity, which must be a BridelyBuzz.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

class SupportClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    SupportClickListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).showFragmentWithArg(2, 3);

    }
}
