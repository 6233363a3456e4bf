/*
 * Click handler that removes the fragment's open tooltip and clears the reference, then after 400
 * ms runs RefreshAfterHideTaskTwo, which shows the onboarding step 3 tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;

class ClickHideRefreshListener implements View.OnClickListener {
	final WhatsHotFragment owner;
	ClickHideRefreshListener(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		
		if(owner.tooltipView != null) {
			owner.tooltipView.remove();owner.tooltipView = null;
			}
		
		Handler handler = new Handler();
		
		
		Runnable runnable = new RefreshAfterHideTaskTwo(this);
		
		handler.postDelayed(runnable, 400);
		
	}
}
