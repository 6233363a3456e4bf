/*
 * Handles a tap on a post's digg icon.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

/**
 * Hands the bound post to PostAdapter.digg, which queues the digg request and refreshes the list.
 */
class CommentClickListener implements View.OnClickListener { final Wedding2 item; final PostAdapter adapter; CommentClickListener(PostAdapter adapter, Wedding2 item) { this.adapter = adapter; this.item = item; } @Override public void onClick(View v) { this.adapter.digg(item); } }
