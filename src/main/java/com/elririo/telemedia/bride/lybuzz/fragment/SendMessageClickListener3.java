/*
 * Send button of the message dialog. It queues a POST carrying the typed text to member toId and
 * then closes the dialog at once, without waiting for the reply.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SendMessageClickListener3 implements View.OnClickListener {
    final TeamMembersFragment fragment;
    final String toId;
    final EditText messageField;

    SendMessageClickListener3(TeamMembersFragment teamMembersFragment, String ID, EditText dControl) {
        fragment = teamMembersFragment;
        toId = ID;
        messageField = dControl;
    }

    @Override
    public void onClick(View v) {
        // SendMessageRequest3 reads toId and messageField through this listener.
        // MessageSentCallback2 handles success and ErrorCallback2 handles failure.
        SendMessageRequest3 jr = new SendMessageRequest3(this, Request.Method.POST, "http://server.example/sendMessage.php",new MessageSentCallback2(fragment), new ErrorCallback2(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(jr, "httpRequest");
        fragment.messageDialog.dismiss();
    }
}
