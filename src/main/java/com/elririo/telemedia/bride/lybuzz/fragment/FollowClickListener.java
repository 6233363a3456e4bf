/*
 * Sends a follow request for the owning fragment's wedding on every click of the bound view. Each
 * click builds a fresh FollowRequest and queues it under the same "httpRequest" tag that the other
 * requests here use, and both its listeners are bound to the same fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class FollowClickListener implements View.OnClickListener {
    final WeddingFragment owner;

    FollowClickListener(WeddingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        FollowRequest myReq = new FollowRequest(
                this,
                Request.Method.POST,
                "http://api.backend.example/followWedding.php",
                new NoOpResponseListener2(owner),
                new ErrorListener2(owner));
        BridelyBuzzApplication.getInstance().addToRequestQueue(myReq, "httpRequest");
    }
}
