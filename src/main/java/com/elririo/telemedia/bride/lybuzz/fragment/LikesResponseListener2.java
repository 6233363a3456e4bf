/*
 * Handles a likes response for PhotoViewFragment: builds a PartyMember from each entry of the JSON
 * "likes" array, inserts those not yet in the post's likes list, refreshes commentTab and plays
 * the app sound.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import org.json.JSONArray;
import org.json.JSONObject;

class LikesResponseListener2 implements Response.Listener {

    LikesResponseListener2(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        parseLikes((String) response);
    }

    public void parseLikes(String xml) {
        // Cleared before parsing so that a failed parse still ends the liking state;
        // PostErrorListener clears it on network errors.
        fragment.liking = false;
        System.out.println("XML:::" + xml);
        try {
            JSONArray array = new JSONObject(xml).getJSONArray("likes");
            System.out.println("Length:::" + array.length());
            int i = 0;
            while (i < array.length()) {
                PartyMember buzzer = new PartyMember(array.getJSONObject(i).getString("userID"), array.getJSONObject(i).getString("fName"), array.getJSONObject(i).getString("lName"), array.getJSONObject(i).getString("picture"));
                if (!fragment.item.getLikes().contains(buzzer)) {
                    System.out.println("ADDING");
                    // Inserted at the response position, not appended: with likes [A] and a
                    // response [B, A], B goes to index 0 and A is skipped, giving [B, A].
                    fragment.item.getLikes().add(i, buzzer);
                }
                i++;
            }

            fragment.commentTab.refreshAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the sound plays even when parsing fails.
        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }


    final PhotoViewFragment fragment;
}
