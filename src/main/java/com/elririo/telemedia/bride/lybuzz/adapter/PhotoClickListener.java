/*
 * Click handler that opens PhotoViewActivity for the wedding's profile picture.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;

class PhotoClickListener implements View.OnClickListener {
    final EventDetailView holder;
    final Wedding item;

    PhotoClickListener(EventDetailView holder, Wedding item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.activity, PhotoViewActivity.class);
        // Both the profile value and its large version are passed as extras, under "cImage" and
        // "image" respectively.
        intent.putExtra("cImage", item.getProfile());
        intent.putExtra("image", item.getProfileLarge());
        // The activity is started from the holder's activity, so the photo screen opens on top of
        // the current screen.
        holder.activity.startActivity(intent);
    }
}
