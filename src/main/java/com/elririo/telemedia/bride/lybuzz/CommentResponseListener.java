/*
 * Handles a successful reply by hiding the wait layout and adding the typed comment to the front
 * of the event's comment list, built from the stored user details. It then retitles the comments
 * tab, refreshes the pager and plays the app sound.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.Comment;

class CommentResponseListener implements com.android.volley.Response.Listener<String>{
	
	final CalendarEventActivity activity;
	CommentResponseListener(final CalendarEventActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {									
		activity.waitLayout.setVisibility(View.GONE);
		System.out.println("xml:::"+response);
		String []details =	BridelyBuzzApplication.dataStore.getUserDetails();				
		// The comment text is read from the input field when the reply arrives. The response body
		// itself is only printed and never parsed.
		activity.event.getComments().add(0, new Comment(BridelyBuzzApplication.defaultId, details[1], details[2], details[7], activity.commentText.getText().toString(), activity.event.getId()));
		activity.tabs.setTabText(1, activity.event.getComments().size()+" Comments");
		activity.tabs.invalidate();	
		activity.pagerAdapter.notifyDataSetChanged();
		BridelyBuzzApplication.getInstance().soundPlayed = false;
		BridelyBuzzApplication.getInstance().playSound();

	}
	
}
