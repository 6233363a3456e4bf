/*
 * Sends the comment typed into the dialog to the server and closes the dialog without waiting for
 * the reply.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;

class CommentSubmitClickListener implements View.OnClickListener
{
    final BuzzActivity activity;
    final EditText commentInput;

    CommentSubmitClickListener(BuzzActivity buzzActivity, EditText editText)
    {
        activity = buzzActivity;
        commentInput = editText;
    }

    @Override
    public void onClick(View v)
    {
        CommentRequest request = new CommentRequest(this, Request.Method.POST,
                "http://api.service.example/addComment.php",
                new CommentsResponseListener(activity),
                new CommentsErrorListener(activity));
        // Volley calls the response listener or the error listener later; the dialog is dismissed
        // at once whatever the outcome.
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
        activity.commentDialog.dismiss();
    }
}
