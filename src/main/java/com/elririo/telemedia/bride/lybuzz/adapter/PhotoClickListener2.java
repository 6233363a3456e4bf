/*
 * Opens the photo viewer for any person whose type is not 2. It passes the person's picture URL as
 * cImage and the original-size URL as image.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class PhotoClickListener2 implements View.OnClickListener {
    final PeopleListAdapter adapter;
    final PartyMember person;

    PhotoClickListener2(PeopleListAdapter adapter, PartyMember person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View arg0) {

        // For type 2 people the tap does nothing.
        if(person.type != 2)
        {
            Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
            intent.putExtra("cImage", this.person.picture);
            intent.putExtra("image", this.person.pictureOriginalUrl);
            this.adapter.activity.startActivity(intent);
        }
    }
}
