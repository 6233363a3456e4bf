/*
 * Yes button of the connection-error dialog. It retries by calling shareLink again on the fragment
 * held by ErrorDialogListener2.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class RetryClickListener3 implements DialogInterface.OnClickListener{
    final ErrorDialogListener2 errorListener;
    RetryClickListener3(ErrorDialogListener2 errorDialogListener) {
        errorListener = errorDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            errorListener.fragment.shareLink();
    }
}
