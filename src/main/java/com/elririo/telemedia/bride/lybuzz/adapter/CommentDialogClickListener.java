/*
 * Forwards a tap on a buzz card's comment icon to the adapter, which opens the comment dialog for
 * this item and row.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class CommentDialogClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final Wedding2 item;
    /**
     * Adapter row of the tapped card. It is later used to find the Feed whose first item gets its
     * count bumped.
     */
    final int position;


    CommentDialogClickListener(WhatsHotAdapter adapter, Wedding2 item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showCommentDialog(item, position);
    }
}
