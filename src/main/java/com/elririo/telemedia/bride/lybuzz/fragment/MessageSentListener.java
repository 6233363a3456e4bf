package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.Toast;

import com.a.a.y;

class MessageSentListener implements y {

    final FriendsListFragment fragment;

    MessageSentListener(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        showMessageSent((String) o);
    }


    public void showMessageSent(String s) {
        try {
            Toast.makeText(fragment.getActivity(), "Message sent", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
