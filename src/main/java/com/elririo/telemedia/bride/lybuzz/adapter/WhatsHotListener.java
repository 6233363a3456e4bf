package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;

/**
 * Selects item 1, What's Hot, on the host activity rather than opening a fragment with an argument.
 */
class WhatsHotListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    WhatsHotListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).onItemSelected(1);
    }
}
