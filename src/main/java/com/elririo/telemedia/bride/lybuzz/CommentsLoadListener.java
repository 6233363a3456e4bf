/*
 * Merges a server reply of comments into the open post. Each comment not already in the post's
 * list is appended both to that list and to the comment adapter. The list is then redrawn, the
 * notification sound is replayed and the first tab's count is updated.
 */
package com.elririo.telemedia.bride.lybuzz;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elririo.telemedia.bride.lybuzz.model.Comment;

class CommentsLoadListener implements com.android.volley.Response.Listener {
        PhotoViewActivity activity;
        CommentsLoadListener(PhotoViewActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onResponse(Object response) {
            handleComments((String)response);
        }
        public void handleComments(String json) {
            System.out.println("XML:::" + json);
            try {
                // With no post loaded yet the whole reply is dropped, since there is no list to
                // merge into.
                if(activity.post!=null) {
                    JSONObject object = new JSONObject(json);
                    JSONArray array = object.getJSONArray("comments");
                    System.out.println("Length:::" + array.length());

                    for (int i = 0; i < array.length(); i++) {
                        Comment comment = new Comment(array.getJSONObject(i));
                        // Duplicates are judged by Comment equality; for example, 3 held comments
                        // and a reply of those 3 plus 2 new ones adds 2 and titles the tab "5
                        // Comments", provided equality matches the repeats.
                        if (!activity.post.getVibes().contains(comment)) {
                            activity.post.getVibes().add(comment);
                            activity.commentAdapter.addComment(comment);
                        }
                    }
                    activity.commentAdapter.refreshComments();
                    // soundPlayed is cleared just before playSound, the same pairing the like and
                    // vendor replies use.
                    BridelyBuzzApplication.getInstance().soundPlayed=false;
                    BridelyBuzzApplication.getInstance().playSound();
                    activity.tabs.setTabTitle(0, activity.post.getVibes().size() + " Comments");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
