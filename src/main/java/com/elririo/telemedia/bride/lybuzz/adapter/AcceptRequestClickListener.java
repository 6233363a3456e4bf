package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class AcceptRequestClickListener implements View.OnClickListener {
    final NotificationClickListener parent;

    AcceptRequestClickListener(NotificationClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        BridelyBuzzApplication.dataStore.deleteMessage(this.parent.notification.id);
        WeddingAcceptRequest friendsRequest = new WeddingAcceptRequest(this, 1, "http://api.example/acceptWeddingRequest.php", new ResponseListener2(this.parent.adapter),
                new ErrorListener2(this.parent.adapter));

        this.parent.adapter.items.remove(this.parent.position);
        this.parent.adapter.notifyItemRemoved(this.parent.position);

        BridelyBuzzApplication.getInstance().addToRequestQueue(friendsRequest, "httpRequest");
        this.parent.adapter.dialog.dismiss();

        try {
            BridelyBuzzApplication.dataStore.deleteMessage(this.parent.notification.id);
            BridelyBuzzApplication.getInstance().buzz.hotFragment.updateTabSubtitle("" + BridelyBuzzApplication.dataStore.getNotificationCount());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
