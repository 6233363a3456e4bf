/*
 * Opens the full photo screen for a party member's avatar, passing picture as cImage and
 * pictureOriginalUrl as image.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class PhotoClickListener4 implements View.OnClickListener {

    final PeopleAdapter adapter;
    final PartyMember person;

    PhotoClickListener4(PeopleAdapter adapter, PartyMember person){
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View view) {
        Intent photoIntent = new Intent(adapter.activity, PhotoViewActivity.class);

        photoIntent.putExtra("cImage", person.picture);
        photoIntent.putExtra("image", person.pictureOriginalUrl);
        // The photo screen is started from the adapter's activity, which also served as the
        // Intent's context.
        adapter.activity.startActivity(photoIntent);
    }
}
