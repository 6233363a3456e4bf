package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class RegisterWeddingClickListener implements View.OnClickListener {

    final CommentsResponseListenerLookup parent;

    RegisterWeddingClickListener(CommentsResponseListenerLookup parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        WeddingInviteRequest request = new WeddingInviteRequest(this, 1,
                "http://app-backend.example/wedding_invite.php", new InviteSentListener(parent.fragment),
                new InviteErrorListener(parent.fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }
}
