/*
 * Closes the OwnerFragment result dialog, reached through the partner-phone listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissClickListener4 implements View.OnClickListener {
    final PartnerPhoneClickListener parent;

    DismissClickListener4(final PartnerPhoneClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        // A missing dialog makes dismiss throw, which is caught and printed.
        try {
            parent.fragment.resultDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
