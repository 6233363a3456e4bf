/*
 * Tap handler that only asks the fragment to show its edit dialog and holds no state of its own.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
    final WeddingFragment fragment;

    RefreshClickListener2(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.showEditDialog();
    }
}
