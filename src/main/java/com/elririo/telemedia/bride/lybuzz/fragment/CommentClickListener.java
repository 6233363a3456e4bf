/*
 * When the comment icon is tapped, opens the comment dialog for the fragment's current post;
 * showCommentDialog shows nothing when that post id is null or empty.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class CommentClickListener implements android.view.View.OnClickListener {
    final PhotoViewFragment fragment;

    CommentClickListener(PhotoViewFragment photoviewfragment) {
        this.fragment = photoviewfragment;
    }

    @Override
    public void onClick(View view) {
        System.out.println("COMMMENTSSSS....");
        fragment.showCommentDialog(fragment.postId);
    }
}
