/*
 * Opens PhotoViewActivity for an invitee's picture. It passes the row picture as "cImage" and
 * pictureOriginalUrl as "image", taken from the person captured when the row was bound.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class OpenPhotoListener implements View.OnClickListener {
    final InviteAdapter adapter;
    final PartyMember person;

    OpenPhotoListener(InviteAdapter adapter, PartyMember person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        intent.putExtra("cImage", person.picture);
        intent.putExtra("image", person.pictureOriginalUrl);
        adapter.activity.startActivity(intent);
    }
}
