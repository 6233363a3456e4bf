/*
 * Send button of the comment dialog. It queues a comment POST whose body reads this listener's
 * post ID and input, routes the server's reply to the comment merger, and closes the dialog at
 * once without waiting for that reply.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;

// listener for comment
    class CommentSubmitListener implements View.OnClickListener {
        PhotoViewActivity activity;
        String postId;
        EditText input;
        CommentSubmitListener(PhotoViewActivity activity,String postId,EditText input) {
            this.activity=activity;
            this.postId=postId;
            this.input=input;
        }
        @Override
        public void onClick(View view) {
            CommentRequest3 request = new CommentRequest3(this, Request.Method.POST, "http://api.weddings.example/addComment.php", new CommentsLoadListener(activity), new PhotoErrorListener(activity));
            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
            // The dialog closes before any reply arrives; a failure reaches only
            // PhotoErrorListener, which clears the liking flag and prints the trace.
            activity.commentDialog.dismiss();
        }

    }
