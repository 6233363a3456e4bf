/*
 * Runs when a request fails: it logs the error, hides the wait layout if one exists and asks
 * whether to retry. Yes reposts the comment through RetryClickListener, and No does nothing
 * further.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v7.app.AlertDialog;
import android.view.View;

class InternetErrorListener implements com.android.volley.Response.ErrorListener{

	final CalendarEventActivity activity;
	InternetErrorListener(final CalendarEventActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {	
		error.printStackTrace();
		
		// The null check lets the alert appear even when the wait layout has not been set.
		if(activity.waitLayout!=null)
			activity.waitLayout.setVisibility(View.GONE);
		new AlertDialog.Builder(activity)
		.setTitle("Do you have access to Internet?")
		.setMessage("Could not access the server. Make sure you have access to Internet. Try again?")
		.setPositiveButton(android.R.string.yes, new RetryClickListener(this))
		.setNegativeButton(android.R.string.no, new BackOffClickListener(this))
		.setIcon(android.R.drawable.ic_dialog_alert).show();
		
	}

}
