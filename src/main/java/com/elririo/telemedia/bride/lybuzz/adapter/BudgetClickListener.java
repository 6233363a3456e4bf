/*
 * Handles taps on the "Wedding Budget" timeline card (key "6") by calling showFragmentWithArg(2,
 * 1) on the adapter's activity, which must be a BridelyBuzz.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

class BudgetClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    BudgetClickListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).showFragmentWithArg(2, 1);

    }
}
