/*
 * Sends the text in the comment box through CommentsFragment.submitComment, then hides the soft
 * keyboard.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PostCommentClickListener implements View.OnClickListener {

    final CommentsFragment fragment;

    PostCommentClickListener(CommentsFragment f) {

        this.fragment = f;
    }

    @Override
    public void onClick(View view) {

        CommentsFragment.submitComment(fragment, fragment.commentEditText);
        fragment.hideKeyboard();
    }
}
