/*
 * Closes the okDialog that StepOneOkClickListener opens when the entered phone number is too
 * short.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    DismissDialogListener2(StepOneOkClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void onClick(View view) {
        // A null okDialog or any other failure is only logged, so the tap never crashes.
        try {
            parent.owner.okDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final StepOneOkClickListener parent;
}
