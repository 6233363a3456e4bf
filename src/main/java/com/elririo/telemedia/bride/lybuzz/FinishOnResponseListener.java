/*
 * On a successful reply, hides the calendar event activity's wait layout and closes the activity;
 * the response text is ignored.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class FinishOnResponseListener implements com.android.volley.Response.Listener<String>{
	final CalendarEventActivity activity;

	FinishOnResponseListener(final CalendarEventActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {		
		activity.waitLayout.setVisibility(View.GONE);
		activity.finish();
	}

}
