/*
 * Handles the positive button of the connection-error alert by resubmitting the fragment's comment
 * field through CommentsFragment.submitComment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogListener owner;

    RetryClickListener(ErrorDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        CommentsFragment.submitComment(owner.fragment, owner.fragment.commentEditText);
    }
}
