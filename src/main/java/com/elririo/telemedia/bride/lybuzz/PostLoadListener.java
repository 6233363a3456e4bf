/*
 * Loads a post reply into the photo screen. Each entry of the vibes array becomes the screen's
 * post and fills its name and description views, photo address, post ID and both tab titles.
 * Afterwards the held post's comments and likes are pushed into their adapters, which receive the
 * post key and are redrawn. Errors in one entry are printed and skipped, while a reply that cannot
 * be parsed at all changes nothing.
 */
package com.elririo.telemedia.bride.lybuzz;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elririo.telemedia.bride.lybuzz.model.WeddingPost;
import com.elririo.telemedia.bride.lybuzz.model.Comment;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

class PostLoadListener implements com.android.volley.Response.Listener  {
        PhotoViewActivity activity;
        PostLoadListener(PhotoViewActivity activity) {
            this.activity=activity;
        }
        @Override
        public void onResponse(Object response) {
            handlePost((String)response);
        }
        public void handlePost(String xml) {
            System.out.println("POST XML:::"+xml);
            try {
                JSONObject object = new JSONObject(xml);
                JSONArray array = object.getJSONArray("vibes");
                // Every entry overwrites activity.post, so with several entries the last one that
                // parses is kept, and its comments and likes are the ones loaded.
                for (int i=0; i<array.length(); i++) {
                    // The per-entry try lets one bad entry be skipped without losing the others.
                    try {
                        activity.post = new WeddingPost(array.getJSONObject(i),120);
                        activity.nameView.setText(NetworkUtils.orDefault(activity.post.getCoupleName(),""));
                        activity.photoUri=activity.post.getImageUrl();
                        activity.postId=activity.post.getKey();
                        activity.descView.setText(activity.post.getCoupleName());
                        activity.tabs.setTabTitle(0,activity.post.getVibes().size()+" Comments");
                        activity.tabs.setTabTitle(1,activity.post.getLikes().size()+" Likes");
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                // Skipped when no post is held, for example an empty vibes array on a screen with
                // no earlier post.
                if(activity.post!=null) {
                    for (int i = 0; i < activity.post.getVibes().size(); i++) {
                        // Every held comment and like is added with no duplicate check, unlike the
                        // comment and like merge listeners.
                        activity.commentAdapter.addComment((Comment) activity.post.getVibes().get(i));
                    }
                    for (int i = 0; i < activity.post.getLikes().size(); i++) {
                        activity.likesAdapter.addDigger((PartyMember) activity.post.getLikes().get(i));
                    }
                    activity.commentAdapter.setPostId(activity.post.getKey());
                    activity.likesAdapter.setPostId(activity.post.getKey());
                    activity.commentAdapter.refreshComments();
                    activity.likesAdapter.refreshAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
