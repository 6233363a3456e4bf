/*
 * Handles successful responses from the guest add and delete requests. It dismisses the adapter's
 * wait dialog, parses the body as JSON and passes its "guests" object to the fragment to rebuild
 * the list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class GuestListResponseListener implements Listener{
	final GuestListAdapter adapter;
		
	GuestListResponseListener(GuestListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onResponse(Object response) {
		onGuestsLoaded((String) response);
	}
	
	public void onGuestsLoaded(String response) {
		// Wrapped separately so that a null or already-closed dialog does not stop the refresh
		// below.
		try{
			adapter.progressDialog.dismiss();
		}catch(Exception e){
			e.printStackTrace();
		}
        
		// A body that is not JSON, or has no "guests" object, is only printed, and the list stays
		// as it was.
		try {
			JSONObject jsonObject = new JSONObject(response);
			
			adapter.fragment.refreshGuests(jsonObject.getJSONObject("guests"));
        } catch (Exception e) {
            e.printStackTrace();
        }
	}	
}
