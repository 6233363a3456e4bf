/*
 * Opens the buzz screen when a post's card is tapped.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BuzzActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

/**
 * Sends the whole post as the "newItem" extra and prints its venue value to standard output first.
 * Any exception while building or starting the intent is printed, and the tap has no further
 * effect.
 */
class ProfileClickListener implements View.OnClickListener { final Wedding2 item; final PostAdapter adapter; ProfileClickListener(PostAdapter adapter, Wedding2 item) { this.adapter = adapter; this.item = item; } @Override public void onClick(View v) { try { Intent intent = new Intent(this.adapter.activity, BuzzActivity.class); intent.putExtra("newItem", item); System.out.println("item.getProfileImage()" + item.getVenue()); this.adapter.activity.startActivity(intent); } catch (Exception e) { e.printStackTrace(); } } }
