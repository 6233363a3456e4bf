/*
 * Posts a photo comment when clicked: builds a CommentPhotoRequest that reads the comment text and
 * the fragment's image path, queues it on the app's shared Volley queue tagged "httpRequest", then
 * closes the upload dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CommentPhotoClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final EditText commentInput;

    CommentPhotoClickListener(final ProfileFragment fragment, final EditText commentInput) {
        this.fragment = fragment;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(final View v) {

        final CommentPhotoRequest sendComment = new CommentPhotoRequest(this, Request.Method.POST, "https://backend.example/uploadCommentPhoto.php", new UploadResponseListener2(fragment), new ErrorLogListener3(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(sendComment, "httpRequest");
        // The dialog closes as soon as the request is queued, before any server reply arrives.
        fragment.uploadDialog.dismiss();
    }
}
