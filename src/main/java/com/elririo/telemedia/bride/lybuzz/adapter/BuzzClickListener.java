/*
 * Opens BuzzActivity for a single post by copying the post's fields into intent extras. Several
 * extra keys differ from the getters that fill them.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BuzzActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class BuzzClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final Wedding2 item;

    BuzzClickListener(WhatsHotAdapter adapter, Wedding2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View arg0) {
        try {
            // Keys map as image from getVenue, time from getSortDate, msg from getId, vibes from
            // getVibeCount, diggs from getStatus and userID from getTheme. Any reader must use
            // these exact keys.
            Intent i = new Intent(this.adapter.activity, BuzzActivity.class);
            i.putExtra("postID", this.item.getKey());
            i.putExtra("image", this.item.getVenue());
            i.putExtra("time", this.item.getSortDate());
            i.putExtra("msg", this.item.getId());
            i.putExtra("vibes", this.item.getVibeCount());
            i.putExtra("diggs", this.item.getStatus());
            i.putExtra("commentImage",
                    this.item.getImageUrl());
            i.putExtra("name", this.item.getCoupleName());
            i.putExtra("userID", this.item.getTheme());
            // The whole item is also sent as newItem, so putExtra needs Wedding2 to fit one of its
            // Parcelable or Serializable overloads.
            i.putExtra("newItem", this.item);
            this.adapter.activity.startActivity(i);
        } catch (Exception ev) {
            // Any exception is printed and swallowed, so a failed tap leaves the screen unchanged.
            ev.printStackTrace();
        }

    }
}
