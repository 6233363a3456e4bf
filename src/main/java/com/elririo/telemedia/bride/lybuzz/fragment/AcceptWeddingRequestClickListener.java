/*
 * Handles the accept button on a wedding-request notification. It removes the message locally,
 * refreshes the notifications and posts AcceptWeddingRequest. It then closes the dialog without
 * waiting for the server.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Message;

class AcceptWeddingRequestClickListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;
    final Message message;

    AcceptWeddingRequestClickListener(final WhatsHotFragment fragment, final Message message) {
        this.fragment = fragment;
        this.message = message;
    }
    
    public void onClick(final View view) {
        // The local delete and refresh run before the request is queued, so the notification
        // disappears whatever the POST's outcome.
        BridelyBuzzApplication.dataStore.deleteMessage(this.message.id);
        this.fragment.feedManager.refreshNotifications();
        BridelyBuzzApplication.getInstance().addToRequestQueue(new AcceptWeddingRequest(this, Request.Method.POST, "http://server.example/acceptWeddingRequest.php", new NoOpResponseHandler(this.fragment), new ErrorLogListener4(this.fragment)), "httpRequest");
        this.fragment.notificationDialog.dismiss();
        // Repeats the delete and refresh through the application-wide hotFragment; any exception
        // there is only printed.
        try {
            BridelyBuzzApplication.dataStore.deleteMessage(this.message.id);
            BridelyBuzzApplication.getInstance().buzz.hotFragment.feedManager.refreshNotifications();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
