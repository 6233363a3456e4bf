/*
 * Loads a post into PhotoViewFragment from the JSON "vibes" array: each element becomes a
 * WeddingPost stored in fragment.item, which also sets the header views, photo uri, post id and
 * tab titles. After the loop, the final item's comments and likes are pushed into infoTab and
 * commentTab, both tabs get the post id, and both are refreshed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response;
import com.elririo.telemedia.bride.lybuzz.model.Comment;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.WeddingPost;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class PostResponseListener2 implements Response.Listener {

    @Override
    public void onResponse(Object response) {
        parsePosts((String) response);
    }

    public void parsePosts(String xml) {
        int index = 0;
        System.out.println("POST XML:::" + xml);
        try {
            JSONObject object = new JSONObject(xml);
            JSONArray array = object.getJSONArray("vibes");
            index = 0;
            while (index < array.length()) {
                // Each element has its own try, so a bad one is printed and skipped; every good
                // one overwrites fragment.item, so the last good element wins.
                try {
                    fragment.item = new WeddingPost(array.getJSONObject(index), 120);
                    fragment.initialView.setText(NetworkUtils.orDefault(fragment.item.getCoupleName(), ""));
                    fragment.photoUri = fragment.item.getImageUrl();
                    fragment.postId = fragment.item.getKey();
                    fragment.nameView.setText(fragment.item.getCoupleName());

                    fragment.tabs.setTabTitle(0, fragment.item.getVibes().size() + " Comments");
                    fragment.tabs.setTabTitle(1, fragment.item.getLikes().size() + " Likes");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index++;
            }
            // If the array was empty or every element failed, item keeps whatever it held before;
            // the block is skipped only when that is null.
            if (fragment.item != null) {
                for (int i = 0; i < fragment.item.getVibes().size(); i++) {
                    fragment.infoTab.addComment((Comment) fragment.item.getVibes().get(i));
                }

                for (int i = 0; i < fragment.item.getLikes().size(); i++) {
                    fragment.commentTab.addDigger((PartyMember) fragment.item.getLikes().get(i));
                }
                fragment.infoTab.setPostId(fragment.item.getKey());
                fragment.commentTab.setPostId(fragment.item.getKey());
                fragment.infoTab.refreshComments();
                fragment.commentTab.refreshAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    PostResponseListener2(PhotoViewFragment fragment1) {
        fragment = fragment1;
    }

    final PhotoViewFragment fragment;
}
