/*
 * Positive button of the network error dialog; it reaches the fragment through the
 * NetworkErrorListener that built the dialog and calls digg to send the request again.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class RetryClickListener2 implements DialogInterface.OnClickListener {
    final NetworkErrorListener listener;

    RetryClickListener2(NetworkErrorListener fragmentHandler) {
        super();
        this.listener = fragmentHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        listener.fragment.digg();
    }
}
