/*
 * Opens the full-size photo screen for a post's attached image.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

/**
 * Passes the whole post under the "item" extra, which compiles only because Wedding2 is
 * Serializable or Parcelable. bindPost attaches this listener only when the post has a non-blank
 * image URL.
 */
class ImageClickListener implements View.OnClickListener { final Wedding2 item; final PostAdapter adapter; ImageClickListener(PostAdapter adapter, Wedding2 item) { this.adapter = adapter; this.item = item; } @Override public void onClick(View v) { Intent intent = new Intent(this.adapter.activity, PhotoViewActivity.class); intent.putExtra("item", item); this.adapter.activity.startActivity(intent); } }
