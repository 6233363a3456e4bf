/*
 * Runs after a comment post succeeds. It hides the wait overlay, raises the comments tab count by
 * one and appends the posted comment locally from the stored user details and the fragment's
 * comment text. It then asks a hosting calendar event activity to refresh its counts and plays the
 * app sound.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.CalendarEventActivity;
import com.elririo.telemedia.bride.lybuzz.model.Comment;

class CommentPostListener implements com.android.volley.Response.Listener{

	
	final NewsItemFragment fragment;
	
	CommentPostListener(NewsItemFragment fragment){
		this.fragment=fragment;
		
	}
	
	
	@Override
	public void onResponse(Object response) {
		handleResponse((String)response);
	
	}
	
	public void handleResponse(String response){
		System.out.println("XML:::Post response"+response);
		if(fragment.waitLayout!=null){
			fragment.waitLayout.setVisibility(View.GONE);
		}
		String details[]=BridelyBuzzApplication.dataStore.getUserDetails();
		
		try{
			// The tab text is the news item's vibe count plus one; a non-numeric count is caught,
			// so the comment is still added below.
			fragment.tabLayout.setTabText(0, (Integer.parseInt(fragment.newsItem.getVibeCount())+1)+" Comments");
		}
		catch(Exception e){
			e.printStackTrace();
		}
		fragment.firstTab.addComment(new Comment(BridelyBuzzApplication.defaultId
				,details[1],details[2],details[7],fragment.commentText,fragment.newsItem.getId()));
		try{
			// Only a CalendarEventActivity host gets its counts refreshed; any other host causes a
			// cast error that is printed and ignored.
			CalendarEventActivity activity=(CalendarEventActivity)fragment.getActivity();
			activity.refreshCounts();						
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		BridelyBuzzApplication.getInstance().soundPlayed=false;
		BridelyBuzzApplication.getInstance().playSound();
	}
}
