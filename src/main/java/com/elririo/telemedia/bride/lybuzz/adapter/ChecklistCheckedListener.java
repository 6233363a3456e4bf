/*
 * Checked-state listener attached to each checklist row; its handler is empty, so saving the state
 * rests on the row's click listener.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.CompoundButton;

class ChecklistCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChecklistAdapter adapter;

    ChecklistCheckedListener(ChecklistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    }
}
