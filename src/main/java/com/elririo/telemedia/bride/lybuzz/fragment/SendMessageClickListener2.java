/*
 * Handles the send button of the message dialog: it queues a SendMessageRequest2 built from this
 * listener, so the recipient id and message box it holds become request fields, then closes the
 * dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SendMessageClickListener2 implements View.OnClickListener {
    final FriendsListFragment2 fragment;
    final String recipientId;
    final EditText messageInput;

    SendMessageClickListener2(FriendsListFragment2 fragmentFriends, String recipientId, EditText messageInput) {
        super();
        this.fragment = fragmentFriends;
        this.recipientId = recipientId;
        this.messageInput = messageInput;
    }

    @Override
    public void onClick(View view) {
        // The text is not read here; SendMessageRequest2 reads messageInput later, when the body
        // is built.
        SendMessageRequest2 httpRequest = new SendMessageRequest2(this, Request.Method.POST, "http://api.server.example/sendMessage.php", new MessageSentCallback(fragment), new ErrorCallback(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(httpRequest, "httpRequest");
        // Dismissed right after queueing, without waiting; the outcome goes to MessageSentCallback
        // or ErrorCallback.
        fragment.sendDialog.dismiss();
    }
}
