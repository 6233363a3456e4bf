/*
 * On a failed request, prints the error, hides the news item fragment's wait overlay and shows an
 * Internet access alert. Its yes and no buttons are bound to server click listeners that receive
 * this object.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ServerErrorListener  implements com.android.volley.Response.ErrorListener{

	
	final NewsItemFragment fragment;
	
	ServerErrorListener(NewsItemFragment fragment) {
		this.fragment=fragment;
		
	}
	
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
		// Hides the overlay that LikeClickListener showed, so the screen behind the alert is not
		// left covered.
		if(fragment.waitLayout!=null){
			fragment.waitLayout.setVisibility(View.GONE);
		}
		
		new AlertDialog.Builder(fragment.getActivity())
	    .setTitle("Do you have access to Internet?")
	    .setMessage("Could not access the server. Make sure you have access to Internet. Try again?")
	    .setPositiveButton(android.R.string.yes, new YesServerClickListener(this))
	    .setNegativeButton(android.R.string.no,new NoServerClickListener(this))
	    .setIcon(android.R.drawable.ic_dialog_alert)
	     .show();
		
	}

}
