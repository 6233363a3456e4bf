/*
 * Button handler that queues a wedding invite POST for the fragment reached through its
 * CommentsResponseListenerLookup parent. Success is reported by InviteSentListener and failure by
 * InviteErrorListener. WeddingInviteRequest reads the phone number, role and friend ID back
 * through this listener when it builds its body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class RegisterWeddingClickListener implements View.OnClickListener {

    final CommentsResponseListenerLookup parent;

    RegisterWeddingClickListener(CommentsResponseListenerLookup parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        WeddingInviteRequest request = new WeddingInviteRequest(this, Request.Method.POST,
                "http://app-backend.example/wedding_invite.php", new InviteSentListener(parent.fragment),
                new InviteErrorListener(parent.fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }
}
