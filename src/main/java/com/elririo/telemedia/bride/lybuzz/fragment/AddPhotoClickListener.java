/*
 * Click handler that opens the owning photo fragment's gallery picker directly, with no login or
 * wedding check.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener{

	final WeddingPhotoFragment owner;

	AddPhotoClickListener(WeddingPhotoFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.openGallery();
	}

}
