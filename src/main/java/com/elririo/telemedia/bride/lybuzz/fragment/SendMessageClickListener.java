/*
 * Send button for the message dialog; it queues a POST that carries toId and the typed text, then
 * closes the dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SendMessageClickListener implements View.OnClickListener {

    final FriendsListFragment fragment;

    final String toId;

    final EditText messageInput;

    SendMessageClickListener(FriendsListFragment fragment, String toId, EditText messageInput) {
        this.fragment = fragment;
        this.toId = toId;
        this.messageInput = messageInput;
    }

    @Override
    public void onClick(View v) {
        SendMessageRequest request = new SendMessageRequest(this, Request.Method.POST,
                "http://app-backend.example/sendMessage.php", new MessageSentListener(fragment),
                new InviteErrorListener(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
        // The dialog closes right after queueing, but SendMessageRequest reads the text from
        // messageInput only when Volley builds the body. A failure is handled by
        // InviteErrorListener, which hides the loading overlay.
        fragment.messageDialog.dismiss();
    }
}
