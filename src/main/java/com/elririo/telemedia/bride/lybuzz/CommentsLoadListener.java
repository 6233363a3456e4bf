package com.elririo.telemedia.bride.lybuzz;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elririo.telemedia.bride.lybuzz.model.Comment;

class CommentsLoadListener implements com.a.a.y {
        PhotoViewActivity activity;
        CommentsLoadListener(PhotoViewActivity activity) {
            this.activity = activity;
        }
        @Override
        public void a(Object response) {
            handleComments((String)response);
        }
        public void handleComments(String json) {
            System.out.println("XML:::" + json);
            try {
                if(activity.post!=null) {
                    JSONObject object = new JSONObject(json);
                    JSONArray array = object.getJSONArray("comments");
                    System.out.println("Length:::" + array.length());

                    for (int i = 0; i < array.length(); i++) {
                        Comment comment = new Comment(array.getJSONObject(i));
                        if (!activity.post.getComments().contains(comment)) {
                            activity.post.getComments().add(comment);
                            activity.commentAdapter.addComment(comment);
                        }
                    }
                    activity.commentAdapter.refresh();
                    BridelyBuzzApplication.getInstance().soundPlayed=false;
                    BridelyBuzzApplication.getInstance().playSound();
                    activity.tabs.setTabTitle(0, activity.post.getComments().size() + " Comments");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
