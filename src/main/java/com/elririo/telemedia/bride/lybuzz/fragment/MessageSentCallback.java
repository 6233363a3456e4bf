/*
 * Volley success listener that shows a short "Message sent" toast over the owning fragment's
 * activity.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.Toast;

class MessageSentCallback implements com.android.volley.Response.Listener {
    final FriendsListFragment2 owner;

    MessageSentCallback(FriendsListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        showMessageSent((String)response);
    }

    public void showMessageSent(String response) {
        // The response body is ignored; any exception while building or showing the toast is
        // printed instead of reaching Volley.
        try{
            Toast.makeText(owner.getActivity(), "Message sent", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
