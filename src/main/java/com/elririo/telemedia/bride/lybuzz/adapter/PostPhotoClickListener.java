/*
 * Opens PhotoViewActivity for the image attached to a post, sending the post's fields as extras.
 * share is always sent as "0".
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class PostPhotoClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final Wedding2 item;


    PostPhotoClickListener(WhatsHotAdapter adapter, Wedding2 item) {
        this.adapter = adapter;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, PhotoViewActivity.class);
        // Keys map as cImage from getImageUrl, image from getLink, data from getExtra, profilePic
        // from getVenue, msg from getId, comments from getVibeCount and diggs from getStatus. A
        // reader must use these exact keys.
        intent.putExtra("cImage",
                item.getImageUrl());
        intent.putExtra("image", item.getLink());
        intent.putExtra("data", item.getExtra());
        intent.putExtra("postID", item.getKey());
        intent.putExtra("name", item.getCoupleName());
        intent.putExtra("time", item.getSortDate());
        intent.putExtra("profilePic", item.getVenue());
        intent.putExtra("msg", item.getId());
        intent.putExtra("comments", item.getVibeCount());
        intent.putExtra("diggs",
                item.getStatus());
        intent.putExtra("share", "0");

        this.adapter.activity.startActivity(intent);
    }
}
