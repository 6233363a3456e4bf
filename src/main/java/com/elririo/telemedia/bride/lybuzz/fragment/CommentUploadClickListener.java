/*
 * On tap, queues a POST that uploads the typed comment with the pending photo. The reply goes to
 * VibesResponseListener and failures go to ErrorListener2, then the upload dialog closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CommentUploadClickListener implements View.OnClickListener {
    final WeddingFragment fragment;
    final EditText text;

    CommentUploadClickListener(final WeddingFragment fragment, final EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(final View view) {
        final CommentUploadRequest requestQueue = new CommentUploadRequest(this, Request.Method.POST, "http://api.weddings.example/uploadCommentPhoto.php", new VibesResponseListener(this.fragment), new ErrorListener2(this.fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(requestQueue, "httpRequest");
        // The dialog closes right after queuing, before any reply arrives; the EditText is read
        // later, when Volley builds the request body.
        this.fragment.uploadDialog.dismiss();
    }
}
