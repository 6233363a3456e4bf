/*
 * Opens SearchResultsViewActivity when an invitee's name is tapped. It passes "type" as 0, along
 * with the person's id, first name, last name and picture under "id", "fName", "lName" and "pic".
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class OpenSearchResultListener implements View.OnClickListener {
    final InviteAdapter adapter;
    final PartyMember person;

    OpenSearchResultListener(InviteAdapter adapter, PartyMember person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        // The person is the one bound to the row, so the extras reflect the names as they were
        // when the row was bound.
        Intent intent = new Intent(adapter.activity, SearchResultsViewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("id", person.id);
        intent.putExtra("fName", person.firstName);
        intent.putExtra("lName", person.lastName);
        intent.putExtra("pic", person.picture);
        adapter.activity.startActivity(intent);
    }
}
