/*
 * On click, opens SearchActivity from the owner fragment with an empty string passed under the
 * wedding extra.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchActivity;

class StartActivityClickListener implements View.OnClickListener{

	final OwnerFragment fragment;
	
	StartActivityClickListener(OwnerFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent i=new Intent(fragment.getActivity(),SearchActivity.class);
		i.putExtra("wedding", "");
		fragment.startActivity(i);		
	}

}
