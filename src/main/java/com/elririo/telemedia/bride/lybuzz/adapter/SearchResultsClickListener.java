/*
 * Opens SearchResultsViewActivity for the sender of a notification. It passes type 0 and the
 * sender's user id, and starts the activity through the adapter's context.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Message;

class SearchResultsClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    /**
     * The message whose sender is shown; only its user id is read, at click time.
     */
    final Message Slc_alb;

    SearchResultsClickListener(NotificationAdapter notificationAdapter, Message message) {
        this.adapter = notificationAdapter;
        this.Slc_alb = message;
    }

    public void onClick(View v) {
        Intent mainintent = new Intent(this.adapter.context,
                SearchResultsViewActivity.class);
        mainintent.putExtra("type", 0);
        mainintent.putExtra("id", this.Slc_alb.getUserId());
        this.adapter.context.startActivity(mainintent);
    }
}
