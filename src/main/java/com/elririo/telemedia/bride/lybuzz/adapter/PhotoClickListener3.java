/*
 * Opens the photo viewer for a notification's sender. It passes the same picture under the cImage,
 * image and profilePic keys, together with the sender's full name.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Message;

class PhotoClickListener3 implements View.OnClickListener {
    final NotificationAdapter adapter;
    final Message notification;

    PhotoClickListener3(NotificationAdapter notificationAdapter, Message notification) {
        this.adapter = notificationAdapter;
        this.notification = notification;
    }

    public void onClick(View v) {
        Intent mainintent = new Intent(this.adapter.context, PhotoViewActivity.class);
        mainintent.putExtra("cImage", this.notification.picture);
        mainintent.putExtra("image", this.notification.picture);
        mainintent.putExtra("profilePic", this.notification.picture);
        // The first and last name are joined with a space, so "A" and "B" give "A B".
        mainintent.putExtra("name", this.notification.firstName + " " + this.notification.lastName);
        this.adapter.context.startActivity(mainintent);
    }
}
