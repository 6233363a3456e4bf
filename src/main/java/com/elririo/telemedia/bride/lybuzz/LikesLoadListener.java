/*
 * Merges a server reply of likes into the open post and redraws the like list. It also clears the
 * photo screen's liking flag so another like can be sent, and replays the notification sound.
 */
package com.elririo.telemedia.bride.lybuzz;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class LikesLoadListener implements com.android.volley.Response.Listener {
        PhotoViewActivity activity;
        LikesLoadListener(PhotoViewActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onResponse(Object response) {
            handleLikes((String)response);
        }
        public void handleLikes(String json) {
            // Cleared first, before parsing, so even a malformed reply releases the flag set by
            // DiggClickListener.
            activity.liking=false;
            System.out.println("XML:::" + json);
            try {
                JSONObject object = new JSONObject(json);
                JSONArray array = object.getJSONArray("likes");
                System.out.println("Length:::" + array.length());

                for (int i=0; i<array.length(); i++) {
                    // Each entry needs userID, fName, lName and picture; a missing key throws and
                    // ends the loop, keeping the likes added so far.
                    PartyMember member = new PartyMember(array.getJSONObject(i).getString("userID"),array.getJSONObject(i).getString("fName"),array.getJSONObject(i).getString("lName"),array.getJSONObject(i).getString("picture"));
                    if(!activity.post.getLikes().contains(member)) {
                        System.out.println("ADDING");
                        // Inserting at index i keeps new likes in reply order ahead of older ones;
                        // for example, held [B] and a reply of [A, B] give [A, B].
                        activity.post.getLikes().add(i,member);
                    }
                }
                activity.likesAdapter.refreshAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Placed outside the try, so the sound plays even when parsing fails.
            BridelyBuzzApplication.getInstance().soundPlayed=false;
            BridelyBuzzApplication.getInstance().playSound();
        }
    }
