/*
 * Click handler that opens the owning CommentsFragment's comment dialog by calling
 * showCommentDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ParentClickListener implements View.OnClickListener {
    final CommentsFragment fragment;

    ParentClickListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showCommentDialog();
    }
}
