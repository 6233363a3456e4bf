/*
 * Opens SearchResultsViewActivity for one invited member of the given wedding, passing type 0 and
 * that member's userId as extras.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;

class ResultClickListener implements View.OnClickListener {
	final EventDetailView detail;
	final Wedding model;

	ResultClickListener(EventDetailView eventDetailView, Wedding model) {

		detail = eventDetailView;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detail.activity,
				SearchResultsViewActivity.class);
		intent.putExtra("type", 0);
		// Reads the invite at index 1, the second entry, so the list must hold at least two
		// entries or get throws when the view is clicked.
		intent.putExtra("id", ((PartyMember) model.getInvites().get(1)).userId);
		detail.activity.startActivity(intent);

	}
}
