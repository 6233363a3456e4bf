/*
 * Suggests friends who are in none of the owner's first five guest groups by adding them to group
 * 5. The scan and the saving run on a background thread and collect into a private list. Only
 * onPostExecute, on the UI thread, changes group 5 and refreshes the adapter.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

import java.util.ArrayList;
import java.util.Collections;

class GuestSuggestTask extends AsyncTask<String, Void, String> {
	final GuestListFragment owner;
	private final ArrayList<Guest> found = new ArrayList<Guest>();


    GuestSuggestTask(GuestListFragment owner) {
        this.owner = owner;
    }

	@Override
	protected String doInBackground(String... dat) {

		ArrayList<Guest> contacts = BridelyBuzzApplication.dataStore.getFriendsAsGuests();
		int size = contacts.size();
		for (int i = 0; i < size; i++) {
			// A contact is suggested only if groups 0 through 4 all lack it; contains uses Guest
			// equality.
			if (!((ArrayList) owner.groups.get(0)).contains(contacts.get(i)) && !((ArrayList) owner.groups.get(1)).contains(contacts.get(i)) && !((ArrayList) owner.groups.get(2)).contains(contacts.get(i))) {
				
				if (!((ArrayList) owner.groups.get(3)).contains(contacts.get(i)) && !((ArrayList) owner.groups.get(4)).contains(contacts.get(i))) {
					contacts.get(i).greeting = "FRIENDS & CONTACTS on Bride.ly (Not On Guestlist)";
					found.add(contacts.get(i));
					// Each suggestion is also persisted under the owner's weddingId.
					BridelyBuzzApplication.dataStore.saveGuest(owner.weddingId, contacts.get(i));
				}
			}
		}
		return "";
	}

	@Override
	protected void onPostExecute(String dat) {
		((ArrayList) owner.groups.get(5)).addAll(found);
		// Group 5 is sorted by Guest's natural ordering after merging.
		Collections.sort(((ArrayList) owner.groups.get(5)));

		try {
			owner.adapter.notifyDataSetChanged();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}
}
