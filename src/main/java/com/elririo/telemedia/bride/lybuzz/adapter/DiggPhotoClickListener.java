/*
 * Opens the photo viewer when a party member's picture is tapped, passing the displayed picture
 * and the original-size address; the activity comes from the adapter that built the listener.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class DiggPhotoClickListener implements View.OnClickListener {
    final DiggAdapter adapter;
    final PartyMember digg;
    DiggPhotoClickListener(final DiggAdapter adapter, final PartyMember digg) {
        this.adapter = adapter;
        this.digg = digg;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        intent.putExtra("cImage", digg.picture);
        intent.putExtra("image", digg.pictureOriginalUrl);
        adapter.activity.startActivity(intent);
    }
}
