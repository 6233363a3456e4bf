/*
 * Opens SearchResultsViewActivity for a guest's linked user, sending type 0 along with the userId,
 * names and picture as extras. The adapter attaches this listener only when userId is non-empty.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

class GuestSearchClickListener implements View.OnClickListener{
	final GuestListAdapter adapter;
	final Guest g;
	
    GuestSearchClickListener(GuestListAdapter adapter, Guest g){
    	this.adapter = adapter;
    	this.g = g;
    }
    @Override
	public void onClick(View v) {
    	Intent intent = new Intent(adapter.activity, SearchResultsViewActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("id", g.userId);
		intent.putExtra("fName", g.getFirstName());
		intent.putExtra("lName", g.getLastName());
		intent.putExtra("pic", g.getPicture());
		adapter.activity.startActivity(intent);
	}
}
