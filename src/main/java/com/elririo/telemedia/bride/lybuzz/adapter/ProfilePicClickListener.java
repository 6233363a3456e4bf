/*
 * Opens PhotoViewActivity for a poster's profile picture. It uses the same keys as
 * PostPhotoClickListener but puts fixed text where a post would have a message and counts.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class ProfilePicClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final Wedding2 item;


    ProfilePicClickListener(WhatsHotAdapter adapter, Wedding2 item) {
        this.adapter = adapter;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, PhotoViewActivity.class);
        // cImage and profilePic both come from getVenue, and image comes from getCity.
        intent.putExtra("cImage", this.item.getVenue());
        intent.putExtra("image", this.item.getCity());
        intent.putExtra("msg", "Profile Picture");

        // "-" fills comments and diggs, since a profile picture carries no counts here.
        intent.putExtra("comments", "-");
        intent.putExtra("diggs", "-");

        intent.putExtra("profilePic", this.item.getVenue());
        intent.putExtra("name", this.item.getCoupleName());

        this.adapter.activity.startActivity(intent);
    }
}
