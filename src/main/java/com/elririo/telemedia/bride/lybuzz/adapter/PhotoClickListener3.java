package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;

class PhotoClickListener3 implements View.OnClickListener {
    final NotificationAdapter adapter;

    PhotoClickListener3(NotificationAdapter notificationAdapter) {
        this.adapter = notificationAdapter;
    }

    public void onClick(View v) {
        Intent mainintent = new Intent(this.adapter.context, PhotoViewActivity.class);
        this.adapter.context.startActivity(mainintent);
    }
}
