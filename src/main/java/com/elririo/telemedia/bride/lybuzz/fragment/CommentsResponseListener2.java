/*
 * Handles a comments response for PhotoViewFragment: parses the JSON "comments" array into Comment
 * objects and adds each one not already in the post's vibes list to that list and to infoTab. It
 * then refreshes infoTab, plays the app sound and sets the first tab's title to the new count.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsResponseListener2 implements Response.Listener {

    CommentsResponseListener2(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        parseComments((String) response);
    }

    public void parseComments(String xml) {
        System.out.println("XML:::" + xml);
        try {
            // With no post loaded there is nothing to merge into, so the response is dropped
            // before any parsing.
            if (fragment.item == null) {
                return;
            }
            JSONArray array = new JSONObject(xml).getJSONArray("comments");
            System.out.println("Length:::" + array.length());
            int i = 0;
            while (i < array.length()) {
                Comment comment = new Comment(array.getJSONObject(i));
                // Duplicates are judged by Comment equality, so a comment delivered again is not
                // shown twice.
                if (fragment.item.getVibes().contains(comment)) {

                } else {
                    fragment.item.getVibes().add(comment);
                    fragment.infoTab.addComment(comment);
                }
                i++;
            }
            fragment.infoTab.refreshComments();


            BridelyBuzzApplication.getInstance().soundPlayed = false;
            BridelyBuzzApplication.getInstance().playSound();
            fragment.tabs.setTabTitle(0, fragment.item.getVibes().size() + " Comments");
        } catch (Exception e) {
            // A parse failure skips the refresh, sound and title update, but comments added before
            // the failure stay in the list.
            e.printStackTrace();
        }
    }

    final PhotoViewFragment fragment;
}
