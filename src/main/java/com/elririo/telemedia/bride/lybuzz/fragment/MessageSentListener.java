/*
 * Volley success handler for sent messages; it ignores the response text and shows a short toast.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.Toast;

import com.android.volley.Response.Listener;

class MessageSentListener implements Listener {

    final FriendsListFragment fragment;

    MessageSentListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        showMessageSent((String) o);
    }


    public void showMessageSent(String s) {
        // The try stops a detached fragment, whose getActivity is null, from crashing the response
        // callback.
        try {
            Toast.makeText(fragment.getActivity(), "Message sent", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
