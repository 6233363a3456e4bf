/*
 * Handles the server reply to a digg toggle on a calendar event. It hides both wait indicators,
 * then flips the activity's digged flag: it either removes the current user's PartyMember from the
 * event's digg list or adds one at the front. After that it swaps the digg icon on the activity
 * and on the diggs fragment, and updates the diggs tab title, the pager and the counts. The sound
 * plays only when a digg was added.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.BitmapFactory;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class DiggResponseListener implements com.android.volley.Response.Listener<String>{
	
	final CalendarEventActivity activity;
	DiggResponseListener(final CalendarEventActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {		
		
		activity.waitLayout.setVisibility(View.GONE);
		try{
			// Each call into diggsFragment is wrapped, so an exception there is logged and the
			// rest of the update still runs.
			activity.diggsFragment.hideWait();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		String []details = BridelyBuzzApplication.dataStore.getUserDetails();				
		
		if(activity.digged){						
			try{
				// List.indexOf uses PartyMember's equals to find the entry built from the same
				// user details; -1 means no match, and nothing is removed.
				int x = activity.event.getDiggs().indexOf(new PartyMember(BridelyBuzzApplication.defaultId, details[1], details[2], details[7], details[11]));
				if(x>-1)
					activity.event.getDiggs().remove(x);
			}catch(Exception ex){
				ex.printStackTrace();
			}
			activity.digged = false;
		}else{
			activity.event.getDiggs().add(0, new PartyMember(BridelyBuzzApplication.defaultId, details[1], details[2], details[7], details[11]));
			activity.digged = true;
		}
		try{
			// The image shows undigg while digged is true and diggs4 otherwise; the fragment's
			// button below repeats the same choice.
			activity.diggImage.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),(activity.digged?R.drawable.undigg:R.drawable.diggs4)));
		}catch(Exception ex){
			ex.printStackTrace();
		}
		activity.tabs.setTabText(2, activity.event.getDiggs().size()+" Diggs");
		activity.tabs.invalidate();
		activity.pagerAdapter.notifyDataSetChanged();
		try{
			activity.diggsFragment.alreadyDigged = activity.digged;
			
			activity.diggsFragment.diggFab.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),(activity.digged?R.drawable.undigg:R.drawable.diggs4)));
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		activity.refreshCounts();
		if(activity.digged){
			BridelyBuzzApplication.getInstance().soundPlayed = false;
			BridelyBuzzApplication.getInstance().playSound();
		}

	}
	
}
