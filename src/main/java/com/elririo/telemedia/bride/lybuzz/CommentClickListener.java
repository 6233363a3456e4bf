/*
 * Click handler that opens the photo screen's comment dialog for whichever post ID that screen
 * holds at the moment of the click.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class  CommentClickListener implements View.OnClickListener {
        PhotoViewActivity activity;
        CommentClickListener(PhotoViewActivity activity) { this.activity=activity; }
        @Override
        public void onClick(View view) {
            System.out.println("COMMMENTSSSS....");
            activity.showCommentDialog(activity.postId);
        }
    }
