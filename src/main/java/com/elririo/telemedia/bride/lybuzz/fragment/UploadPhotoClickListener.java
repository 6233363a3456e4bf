/*
 * Handles the upload button of the photo dialog. It queues an UploadPhotoRequest tied to the given
 * message field, sends replies to UploadResponseListener and errors to PrintErrorListener, then
 * closes the upload dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class UploadPhotoClickListener implements View.OnClickListener {
    final CommentsFragment fragment;
    final EditText messageField;

    UploadPhotoClickListener(CommentsFragment fragment, EditText messageField) {
        this.fragment = fragment;
        this.messageField = messageField;
    }

    @Override
    public void onClick(View view) {
        UploadPhotoRequest httpRequest = new UploadPhotoRequest(this, Request.Method.POST, "http://backend.example/uploadCommentPhoto.php", new UploadResponseListener(fragment), new PrintErrorListener(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(httpRequest, "httpRequest");
        // The dialog closes right after queuing, without waiting for the reply.
        fragment.uploadDialog.dismiss();
    }
}
