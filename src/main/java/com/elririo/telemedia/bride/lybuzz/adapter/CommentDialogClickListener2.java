/*
 * Opens the comment dialog for one post row.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

/**
 * Stores the row position in adapter.selectedPosition before the dialog is shown, because
 * CommentsResponseListener later uses that index to pick the post that receives the returned
 * comments.
 */
class CommentDialogClickListener2 implements View.OnClickListener { final Wedding2 item; final int position; final PostAdapter adapter; CommentDialogClickListener2(PostAdapter adapter, int position, Wedding2 item) { this.adapter = adapter; this.position = position; this.item = item; } @Override public void onClick(View v) { this.adapter.selectedPosition = position; this.adapter.showCommentDialog(item); } }
