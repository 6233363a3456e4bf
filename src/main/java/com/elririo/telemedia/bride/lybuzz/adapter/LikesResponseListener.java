/*
 * Merges the likes returned by a digg request into the selected post and refreshes the list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the "likes" array into PartyMember objects, and each one the post's likes do not already
 * contain is inserted at its index in that array. The target is the post at selectedPosition,
 * which digg does not set, so it is the row last opened for commenting, or row 0 at first.
 * Afterwards the list refreshes and the sound replays; any exception is printed and skips both.
 */
class LikesResponseListener implements com.android.volley.Response.Listener { final PostAdapter adapter; LikesResponseListener(PostAdapter adapter) { this.adapter = adapter; } @Override public void onResponse(Object response) { handleLikes((String) response); } public void handleLikes(String response) { try { JSONArray likes = new JSONObject(response).getJSONArray("likes"); int size = likes.length(); for (int i = 0; i < size; i++) { PartyMember member = new PartyMember(likes.getJSONObject(i)); Wedding2 post = (Wedding2) this.adapter.posts.get(adapter.selectedPosition); if (!post.getLikes().contains(member)) { post.getLikes().add(i, member); } } this.adapter.notifyDataSetChanged(); BridelyBuzzApplication.getInstance().soundPlayed = false; BridelyBuzzApplication.getInstance().playSound(); } catch (Exception e) { e.printStackTrace(); } } }
