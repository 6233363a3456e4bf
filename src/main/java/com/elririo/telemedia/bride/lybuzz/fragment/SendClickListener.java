/*
 * Posts the typed comment through the fragment's vibe list and hides the keyboard; empty or
 * whitespace-only text is ignored and the keyboard stays open.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final WeddingFragment fragment;

    SendClickListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (this.fragment.postText.getText().toString().trim().length() != 0) {
            this.fragment.vibeList.postComment(this.fragment.postText);
            this.fragment.hideKeyboard();
        }
    }
}
