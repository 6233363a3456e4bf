/*
 * Handles the apply button of the comment dialog. It copies the dialog's input into the fragment's
 * comment field, submits that text, then closes the dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final CommentsFragment fragment;

    ApplyClickListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.commentEditText.setText(fragment.commentInput.getText());
        CommentsFragment.submitComment(fragment, fragment.commentInput);
        fragment.commentDialog.dismiss();
    }
}
