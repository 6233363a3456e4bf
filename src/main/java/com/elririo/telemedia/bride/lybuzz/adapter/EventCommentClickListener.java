/*
 * Passes the row's event id to EventDetailView.showCommentDialog, which hands it to
 * AddCommentListener so the posted comment is attached to that event.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.Wedding;

/**
 * Comment button of a calendar event row.
 */
class EventCommentClickListener implements View.OnClickListener {
    final EventDetailView detail;
    final Wedding item;

    EventCommentClickListener(EventDetailView detail, Wedding item) {
        this.detail = detail;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        detail.showCommentDialog(item.getId());
    }
}
