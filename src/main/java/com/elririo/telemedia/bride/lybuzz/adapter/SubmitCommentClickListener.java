/*
 * Sends the typed comment when the dialog's post button is pressed.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

/**
 * The request holds this listener and reads commentText only when Volley builds the body, which
 * happens after the dialog has already been dismissed here; the stored EditText reference is what
 * keeps the text readable. Replies go to CommentsResponseListener, which adds them to the post at
 * selectedPosition, and failures go to PostErrorListener.
 */
class SubmitCommentClickListener implements View.OnClickListener { final Wedding2 item; final EditText commentText; final PostAdapter adapter; SubmitCommentClickListener(PostAdapter adapter, Wedding2 item, EditText commentText) { this.adapter = adapter; this.item = item; this.commentText = commentText; } @Override public void onClick(View v) { AddCommentRequest2 request = new AddCommentRequest2(this, Request.Method.POST, "http://api.example/addComment.php", new CommentsResponseListener(this.adapter), new PostErrorListener(this.adapter)); BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest"); this.adapter.commentDialog.dismiss(); } }
