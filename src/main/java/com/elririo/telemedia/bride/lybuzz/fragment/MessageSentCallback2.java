/*
 * Volley success listener that casts the reply to a string and shows a short confirmation toast in
 * the team fragment's activity; it does not read the reply text.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.Toast;

class MessageSentCallback2 implements com.android.volley.Response.Listener {
    final TeamMembersFragment owner;

    MessageSentCallback2(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onResponse(Object response) {
        onMessageSent((String) response);
    }

    public void onMessageSent(String response) {
        // Any exception thrown while building or showing the toast is printed and swallowed.
        try
        {
            Toast.makeText(owner.getActivity(), "Messsage sent", Toast.LENGTH_SHORT).show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
