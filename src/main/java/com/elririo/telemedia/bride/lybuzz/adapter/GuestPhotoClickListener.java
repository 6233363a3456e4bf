/*
 * Opens PhotoViewActivity for a guest's picture, sending the same URL under both the "cImage" and
 * "image" extras. The adapter attaches this listener only for guests with a non-empty userId.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

class GuestPhotoClickListener implements View.OnClickListener{
	final GuestListAdapter adapter;
	final Guest g;
	
    GuestPhotoClickListener(GuestListAdapter adapter, Guest g){
    	this.adapter = adapter;
    	this.g = g;
    }
    @Override
	public void onClick(View v) {
    	Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
		intent.putExtra("cImage", g.getPicture());
		intent.putExtra("image", g.getPicture());
		adapter.activity.startActivity(intent);
	}
}
