/*
 * Error handler for a calendar event request. It logs the failure, hides the wait layout when one
 * exists, and offers a yes/no alert: Yes calls the activity's deleteEvent again through
 * RetryPressClickListener, and No sends nothing.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v7.app.AlertDialog;
import android.view.View;

class InternetErrorPressListener implements com.android.volley.Response.ErrorListener{

	final CalendarEventActivity activity;
	InternetErrorPressListener(final CalendarEventActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {	
		error.printStackTrace();		
		if(activity.waitLayout!=null)
			activity.waitLayout.setVisibility(View.GONE);
		// Both button handlers keep this listener and reach the activity through its field.
		new AlertDialog.Builder(activity)
		.setTitle("Do you have access to Internet?")
		.setMessage("Could not access the server. Make sure you have access to Internet then press")
		.setPositiveButton(android.R.string.yes, new RetryPressClickListener(this))
		.setNegativeButton(android.R.string.no, new BackOffPressListener(this))
		.setIcon(android.R.drawable.ic_dialog_alert).show();
		
	}

}
