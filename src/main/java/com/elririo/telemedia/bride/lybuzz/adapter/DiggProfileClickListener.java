/*
 * Opens the search results screen when a party member's name is tapped, passing the member's id,
 * both names and picture from the PartyMember captured at bind time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class DiggProfileClickListener implements View.OnClickListener {
    final DiggAdapter adapter;
    final PartyMember digg;
    DiggProfileClickListener(final DiggAdapter adapter, final PartyMember digg) {
        this.adapter = adapter;
        this.digg = digg;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.activity, SearchResultsViewActivity.class);
        // Same type value 0 that OpenSearchClickListener sends for a comment author.
        intent.putExtra("type", 0);
        intent.putExtra("id", digg.userId);
        intent.putExtra("fName", digg.firstName);
        intent.putExtra("lName", digg.lastName);
        intent.putExtra("pic", digg.picture);
        adapter.activity.startActivity(intent);
    }
}
