/*
 * Reloads the owner list fragment's three wedding groups from the local data store on a background
 * thread, then refreshes the adapter and the empty-state view on the UI thread.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;

class WeddingLoadTask extends AsyncTask<String, String, String>{

	final WeddingListFragment owner;
	
	WeddingLoadTask(WeddingListFragment owner){
		super();
		this.owner = owner;
	}
	
	protected String loadWeddingInBackground(String... params) {
		System.out.println("LOADING WEDDING TASK");
		// Groups are refilled only when the list belongs to the logged-in user; otherwise they
		// stay as they were, and the refresh still runs.
		if(owner.userId.equals(BridelyBuzzApplication.defaultId)){
			System.out.println("LOADING WEDDING TASK HAPA");
			owner.groups.set(0, BridelyBuzzApplication.dataStore.getWeddings(0));
			owner.groups.set(1, BridelyBuzzApplication.dataStore.getWeddings(1));
			owner.groups.set(2, BridelyBuzzApplication.dataStore.getWeddings(2));
			// An empty first group gets one blank Wedding3 so it still has a row.
			if(((ArrayList) owner.groups.get(0)).size() == 0){
				((ArrayList) owner.groups.get(0)).add(new Wedding3());
			}
		}
		
		return "";
	}


	protected void showLoadedWedding(String msg) {
		try{
			System.out.println("LOADING WEDDING TASK POST");
			owner.adapter.notifyDataSetChanged();
			owner.updateEmptyStateRunnable.run();
			}catch(Exception e){e.printStackTrace();}
	}
	
	@Override
	protected String doInBackground(String... params) {
		return loadWeddingInBackground(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showLoadedWedding(result);
	}
	

}
