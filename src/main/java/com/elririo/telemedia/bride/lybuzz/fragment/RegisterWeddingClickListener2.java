/*
 * Sends the wedding request to the partner that was found. Each tap queues a new
 * WeddingInviteRequest2; success shows the confirmation through WeddingRequestSentListener, and
 * failure is only printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class RegisterWeddingClickListener2 implements View.OnClickListener {
    final PartnerLookupListener host;

    RegisterWeddingClickListener2(final PartnerLookupListener host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        BridelyBuzzApplication.getInstance().addToRequestQueue(new WeddingInviteRequest2(this, Request.Method.POST, "http://api.weddings.example/wedding_request.php", new WeddingRequestSentListener(this.host.fragment), new ErrorListener2(this.host.fragment)), "httpRequest");
    }
}
