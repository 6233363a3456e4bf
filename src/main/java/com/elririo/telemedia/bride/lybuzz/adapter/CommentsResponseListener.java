/*
 * Merges the comments returned by the add-comment request into the selected post and refreshes the
 * list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Comment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the "comments" array, and each Comment the post's vibes do not already contain is
 * inserted at its own index in that array, so entries 0 and 1 go to positions 0 and 1. After the
 * loop the adapter refreshes, soundPlayed is cleared and playSound runs. Any exception, such as a
 * missing JSON key, is printed and ends processing, so neither the refresh nor the sound happens.
 */
class CommentsResponseListener implements com.android.volley.Response.Listener { final PostAdapter adapter; CommentsResponseListener(PostAdapter adapter) { this.adapter = adapter; } @Override public void onResponse(Object response) { handleComments((String) response); } public void handleComments(String response) { try { JSONArray likes = new JSONObject(response).getJSONArray("comments"); int size = likes.length(); for (int i = 0; i < size; i++) { Comment comment = new Comment(likes.getJSONObject(i)); Wedding2 post = (Wedding2) this.adapter.posts.get(adapter.selectedPosition); if (!post.getVibes().contains(comment)) { post.getVibes().add(i, comment); } } this.adapter.notifyDataSetChanged(); BridelyBuzzApplication.getInstance().soundPlayed = false; BridelyBuzzApplication.getInstance().playSound(); } catch (Exception e) { e.printStackTrace(); } } }
