/*
 * Click handler that sends a photo comment. It shows the wait overlay and queues a
 * CommentPhotoRequest2 whose reply goes to the response and error listeners. It then closes the
 * upload dialog at once, without waiting for the reply.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CommentPhotoSubmitListener implements View.OnClickListener {

    final WeddingPhotoFragment fragment;
    /**
     * Read by CommentPhotoRequest2 when it builds the form body.
     */
    final EditText commentText;

    CommentPhotoSubmitListener(WeddingPhotoFragment fragment, EditText commentTextView) {
        this.fragment = fragment;
        this.commentText = commentTextView;
    }

    @Override
    public void onClick(View view) {
        fragment.waitLayout.setVisibility(View.VISIBLE);
        CommentPhotoRequest2 joinReq = new CommentPhotoRequest2(CommentPhotoSubmitListener.this,
                Request.Method.POST, "http://server.example/uploadCommentPhoto.php",
                new CommentPhotoResponseListener(fragment),
                new CommentPhotoErrorListener(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(joinReq, "httpRequest");
        fragment.uploadDialog.dismiss();
    }
}
