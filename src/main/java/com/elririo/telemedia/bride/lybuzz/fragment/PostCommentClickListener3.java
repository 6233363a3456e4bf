/*
 * Sends the comment typed in the dialog: queues an AddCommentRequest for the captured post id,
 * with the fragment's comment response and error listeners, and closes the dialog at once.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class PostCommentClickListener3 implements android.view.View.OnClickListener {
    final PhotoViewFragment fragment;
    final EditText messageInput;
    final String postId;

    PostCommentClickListener3(PhotoViewFragment photoviewfragment, String s, EditText edittext) {
        this.fragment = photoviewfragment;
        this.postId = s;
        this.messageInput = edittext;
    }

    @Override
    public void onClick(View view) {
        AddCommentRequest addcommentrequest = new AddCommentRequest(this, Request.Method.POST, "http://api.weddingapp.example/addComment.php", new CommentsResponseListener2(fragment), new PostErrorListener(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(addcommentrequest, "httpRequest");
        // Closing the dialog straight after queuing relies on the request reading the text from
        // messageInput later, when Volley builds the body.
        fragment.commentDialog.dismiss();
    }
}
