/*
 * Handles a tap on the decline action of a notification dialog. It removes the message from the
 * local data store, queues a POST telling the server the wedding request is declined, closes the
 * dialog and refreshes the notification feed.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class DeclineClickListener implements View.OnClickListener {

    final NotificationClickListener owner;

    DeclineClickListener(NotificationClickListener a) {
        owner = a;
    }

    @Override
    public void onClick(View v) {
        BridelyBuzzApplication.dataStore.deleteMessage(owner.notification.id);
        String url = "http://weddings.example/declineWeddingRequest.php";
        // The request reads its form fields from this listener's notification when Volley builds
        // the body, and the reply and any error are only logged.
        WeddingDeclineRequest request = new WeddingDeclineRequest(this, Request.Method.POST, url, new ResponseListener2(owner.adapter), new ErrorListener2(owner.adapter));
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
        owner.adapter.dialog.dismiss();
        try {
            BridelyBuzzApplication.dataStore.deleteMessage(owner.notification.id);
            // The refresh reaches through several application fields, so any exception there is
            // printed and swallowed and the tap does not crash.
            BridelyBuzzApplication.getInstance().buzz.hotFragment.feedManager.refreshNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
