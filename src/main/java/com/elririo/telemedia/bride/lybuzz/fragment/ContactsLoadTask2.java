package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Feed;

import java.util.ArrayList;

/**
 * Loads the feed items off the UI thread, then fills the feed list and notifies the adapter on the UI thread.
 */
class ContactsLoadTask2 extends AsyncTask<String, java.lang.Void, String> {
	final WhatsHotFragment owner;
	private ArrayList<Feed> loaded;
	ContactsLoadTask2(WhatsHotFragment owner){
		this.owner = owner;
	}

	protected String loadContacts(String... params) {


		try {


			ArrayList<Feed> buzzList =  BridelyBuzzApplication.dataStore.getFeedItems(); 
			
			// When nothing is stored, placeholder items are shown so the feed is never empty.
			if(buzzList.size() == 0) buzzList = owner.createBuzzPlaceholders();
			
			// The list is cleared and refilled in onPostExecute, where the adapter is notified.
			loaded = buzzList;



		} catch (Exception e) {
			e.printStackTrace();
		}



		// The result is always empty; onPostExecute ignores it.
		return "";

	}

	@Override
	protected void onPostExecute(String result) {

		try {


			if (loaded != null) {
				owner. feedList.clear();
				for (Feed contact : loaded ) {
					owner. feedList.add(contact);
				}
			}
			owner.feedAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected String doInBackground(String... params)  {

		return loadContacts(params);
	}
}
