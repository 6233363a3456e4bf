/*
 * On a failed request, prints the error and hides the news item fragment's wait overlay. It then
 * shows an alert asking whether the device has Internet access, with yes and no buttons bound to
 * listeners that receive this object.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

class NetworkErrorListener2 implements com.android.volley.Response.ErrorListener{

	final NewsItemFragment fragment;
	
	NetworkErrorListener2(NewsItemFragment fragment){
		this.fragment=fragment;
		
	}
	
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
		if(fragment.waitLayout!=null){
			fragment.waitLayout.setVisibility(View.GONE);
		}
		
		// The alert uses the fragment's activity as its context.
		new AlertDialog.Builder(fragment.getActivity())
	    .setTitle("Do you have access to Internet?")
	    .setMessage("Could not access the server. Make sure you have access to Internet. Try again?")
	    .setPositiveButton(android.R.string.yes, new YesClickListener(this))
	    .setNegativeButton(android.R.string.no,new NoClickListener(this))
	    .setIcon(android.R.drawable.ic_dialog_alert)
	     .show();
		
	}

}
