/*
 * Runs when a request fails: it logs the error, hides the activity's wait layout and the diggs
 * fragment's wait indicator, and shows a yes/no alert offering a retry.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DownloadErrorListener implements com.android.volley.Response.ErrorListener{

	final CalendarEventActivity activity;
	DownloadErrorListener(final CalendarEventActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {	
		error.printStackTrace();	
		// waitLayout is null-checked and the fragment call is wrapped, so the alert still appears
		// when either view is missing.
		if(activity.waitLayout !=null)
			activity.waitLayout.setVisibility(View.GONE);	
		
		try{
			activity.diggsFragment.hideWait();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		new AlertDialog.Builder(activity)
		.setTitle("Do you have access to Internet?")
		.setMessage("Could not access the server. Make sure you have access to Internet. Try again?")
		.setPositiveButton(android.R.string.yes, new DownloadRetryClickListener(this))
		.setNegativeButton(android.R.string.no, new DownloadCancelClickListener(this))
		.setIcon(android.R.drawable.ic_dialog_alert).show();
		
	}

}
