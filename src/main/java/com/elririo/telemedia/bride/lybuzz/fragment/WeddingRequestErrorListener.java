package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

class WeddingRequestErrorListener implements x{

	final WeddingListFragment owner;
	
	WeddingRequestErrorListener(WeddingListFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void a(ad arg0) {
		arg0.printStackTrace();
	}

}
