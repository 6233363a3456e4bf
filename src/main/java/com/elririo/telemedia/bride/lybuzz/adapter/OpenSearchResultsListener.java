/*
 * Click handler for a person row's name that opens SearchResultsViewActivity with extra "type" set
 * to 0 and the person's userId as "id".
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class OpenSearchResultsListener implements View.OnClickListener {
	final PartyMember person;
	final PeopleExpandableAdapter adapter;

	OpenSearchResultsListener(PeopleExpandableAdapter a, PartyMember p) {
		adapter = a;
		person = p;
	}

	@Override
	public void onClick(View v) {
		// Only userIds longer than 30 characters open the screen. Shorter ids, such as the "-1"
		// the person menu treats as an SMS contact, leave the click without effect.
		if (person.userId.length() > 30) {
			Intent sr = new Intent(adapter.activity, SearchResultsViewActivity.class);
			sr.putExtra("type", 0);
			sr.putExtra("id", person.userId);
			adapter.activity.startActivity(sr);
		}
	}
}
