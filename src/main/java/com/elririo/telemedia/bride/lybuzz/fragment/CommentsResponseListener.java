/*
 * Handles the server's reply to a comments fetch for a CommentsFragment. It parses the JSON,
 * merges any new comments into the fragment's list and refreshes the adapter. It then clears the
 * input field, switches the empty-state view and plays the notification sound. Parse failures are
 * only logged, so the clearing and the empty-state update still run after a bad reply.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsResponseListener implements Listener<String> {
    final CommentsFragment fragment;

    CommentsResponseListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("XML:::" + response);

        if (fragment.waitLayout != null) {
            fragment.waitLayout.setVisibility(View.GONE);
        }

        try {
            // Expects an object holding a "comments" array. Each element of that array becomes one
            // Comment.
            JSONArray list = new JSONObject(response).getJSONArray("comments");
            System.out.println("Length:::" + list.length());
            for (int i = 0; i < list.length(); i++) {
                JSONObject thisComment = list.getJSONObject(i);
                Comment comment = new Comment(thisComment);
                // Skips comments already in the list, as judged by Comment's equals, so a repeated
                // fetch does not duplicate entries.
                if (!fragment.comments.contains(comment)) {
                    fragment.comments.add(comment);
                }
            }

            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is to clear the comment edit text.
        try {
            fragment.commentEditText.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the merge, so an empty or unparseable first reply leaves the empty-state view
        // showing.
        if (fragment.comments.size() == 0) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }

        // The played flag is reset first, so playSound is not blocked by an earlier play.
        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }
}
