/*
 * Negative-button handler for the dialog NetworkErrorListener shows; onClick does nothing, so
 * choosing no only lets the dialog close.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final NetworkErrorListener parent;

    CancelClickListener2(NetworkErrorListener fragmentHandler) {
        super();
        this.parent = fragmentHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
