/*
 * Handles a successful post-comment reply. It hides the waiting view and appends the user's own
 * comment locally, built from the stored user details and the input field. It then asks the
 * hosting activity to refresh its counts, clears the field, switches the empty-state view and
 * plays the sound. The reply body is only logged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.CalendarEventActivity;
import com.elririo.telemedia.bride.lybuzz.model.Comment;

class PostResponseListener implements Listener<String> {
    final CommentsFragment fragment;

    PostResponseListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("XML:::Post response" + response);

        if (fragment.waitLayout != null) {
            fragment.waitLayout.setVisibility(View.GONE);
        }

        // Fields 1, 2 and 7 of this array go into the new Comment below.
        String[] myInfo = BridelyBuzzApplication.dataStore.getUserDetails();

        // The field is read here, before it is cleared further down. Reversing that order would
        // add an empty comment.
        fragment.comments.add(new Comment(BridelyBuzzApplication.defaultId, myInfo[1], myInfo[2], myInfo[7], fragment.commentEditText.getText().toString(), fragment.postId));

        // Works only when the host is a CalendarEventActivity. Any other host throws
        // ClassCastException, which is caught and logged.
        try {
            ((CalendarEventActivity) fragment.getActivity()).refreshCounts();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            fragment.commentEditText.setText("");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The list has just had an item added, so this always hides the empty view.
        if (fragment.comments.size() == 0) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }

        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }
}
