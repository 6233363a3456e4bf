/*
 * Handles the comment dialog's Post button. It saves the typed text on the fragment and queues a
 * PostCommentRequest2 whose reply goes to CommentPostListener and whose errors go to
 * NetworkErrorListener2.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class PostCommentClickListener2
    implements android.view.View.OnClickListener
{

    final NewsItemFragment owner;
    final EditText text;

    public void onClick(View view)
    {
        owner.commentText = text.getText().toString();
        PostCommentRequest2 postCommentRequest2 = new PostCommentRequest2(this, Request.Method.POST, "http://wg.example/addNewsComment.php", new CommentPostListener(owner), new NetworkErrorListener2(owner));
            BridelyBuzzApplication.getInstance().addToRequestQueue(postCommentRequest2, "httpRequest");
        // The dialog closes straight away without waiting for the reply. The request reads the
        // EditText again in getParams, so the text present at send time is what gets posted.
        owner.commentDialog.dismiss();
    }

    PostCommentClickListener2(NewsItemFragment newsitempagefragment, EditText edittext)
    {
        owner = newsitempagefragment;
        text = edittext;
    }
}
