/*
 * Tap handler that dismisses the dialog held by its PostClickListener2 host's owner, and does
 * nothing else.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissClickListener7 implements View.OnClickListener {
    final PostClickListener2 host;

    DismissClickListener7(final PostClickListener2 host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        this.host.owner.dialog.dismiss();
    }
}
