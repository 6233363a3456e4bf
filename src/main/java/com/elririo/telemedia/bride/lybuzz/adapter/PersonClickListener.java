/*
 * Opens the search results screen for one party member when tapped, passing type 0 with the
 * member's id, first and last names and picture.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class PersonClickListener implements View.OnClickListener {

    final PeopleAdapter adapter;
    final PartyMember person;

    PersonClickListener(PeopleAdapter adapter, PartyMember person){
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View view) {
        Intent searchResultsIntent = new Intent(adapter.activity, SearchResultsViewActivity.class);

        // SearchResultsViewActivity reads these extras, so the keys and the type value of 0 must
        // match what that activity expects.
        searchResultsIntent.putExtra("type", 0);
        searchResultsIntent.putExtra("id", person.id);
        searchResultsIntent.putExtra("fName", person.firstName);
        searchResultsIntent.putExtra("lName", person.lastName);
        searchResultsIntent.putExtra("pic", person.picture);

        adapter.activity.startActivity(searchResultsIntent);
    }
}
