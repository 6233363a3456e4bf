/*
 * On click, shows the wait overlay and queues a POST that likes the fragment's news item. Success
 * goes to ShareResponseListener, which adds the user to the second tab; failure goes to the server
 * error alert.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class LikeClickListener implements
		android.view.View.OnClickListener {

	final NewsItemFragment fragment;
	
	LikeClickListener(NewsItemFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		if(fragment.waitLayout!=null){
			fragment.waitLayout.setVisibility(View.VISIBLE);
		}
		//Set up the request for Diggs
		com.android.volley.toolbox.StringRequest req=new LikeNewsRequest(this, com.android.volley.Request.Method.POST,"https://wedding-api.example/likeNewsItem.php",
				new ShareResponseListener(fragment),new ServerErrorListener(fragment));
        // The request goes through the application's shared queue under the httpRequest tag.
        BridelyBuzzApplication.getInstance().addToRequestQueue(req,"httpRequest");

	}

}
