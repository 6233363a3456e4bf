/*
 * Click handler for a person row's avatar that opens PhotoViewActivity, passing the person's
 * picture as "cImage" and the original picture URL as "image".
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class OpenPhotoListener2 implements View.OnClickListener {
	final PartyMember person;
	final PeopleExpandableAdapter adapter;

	OpenPhotoListener2(PeopleExpandableAdapter a, PartyMember p) {
		adapter = a;
		person = p;
	}

	@Override
	public void onClick(View v) {
		// An empty picture string means the row shows initials instead of a photo, so the click
		// does nothing.
		if (person.picture.length() != 0) {
			Intent photo = new Intent(adapter.activity, PhotoViewActivity.class);
			photo.putExtra("cImage", person.picture);
			photo.putExtra("image", person.pictureOriginalUrl);
			adapter.activity.startActivity(photo);
		}
	}
}
