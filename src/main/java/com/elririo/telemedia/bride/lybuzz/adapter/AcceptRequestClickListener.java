/*
 * Handles the accept button of a request dialog: it queues a POST through the application's Volley
 * queue, removes the notification row from the adapter, closes the dialog and deletes the stored
 * message so the tab subtitle can be refreshed from the store's count.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class AcceptRequestClickListener implements View.OnClickListener {
    final NotificationClickListener parent;

    AcceptRequestClickListener(NotificationClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        WeddingAcceptRequest friendsRequest = new WeddingAcceptRequest(this, Request.Method.POST, "http://api.example/acceptWeddingRequest.php", new ResponseListener2(this.parent.adapter),
                new ErrorListener2(this.parent.adapter));

        // indexOf finds the row's current index instead of the position captured at bind time,
        // because earlier removals shift the rows below them.
        int position = this.parent.adapter.items.indexOf(this.parent.notification);
        this.parent.adapter.items.remove(position);
        this.parent.adapter.notifyItemRemoved(position);

        BridelyBuzzApplication.getInstance().addToRequestQueue(friendsRequest, "httpRequest");
        this.parent.adapter.dialog.dismiss();

        // Failures in the local store are only logged, and by this point the row is already gone
        // from the list.
        try {
            BridelyBuzzApplication.dataStore.deleteMessage(this.parent.notification.id);
            BridelyBuzzApplication.getInstance().buzz.hotFragment.updateTabSubtitle("" + BridelyBuzzApplication.dataStore.getNotificationCount());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
