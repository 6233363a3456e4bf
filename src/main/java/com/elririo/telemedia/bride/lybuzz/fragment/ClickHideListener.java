/*
 * Click handler that removes any tooltip the fragment is showing and clears its reference, then
 * 400 ms later runs RefreshAfterHideTask to show the next tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;

class ClickHideListener implements View.OnClickListener {
	final WhatsHotFragment owner;
	ClickHideListener(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		
		if(owner.tooltipView != null) {owner.tooltipView.remove();owner.tooltipView = null;}
		
		Handler handler = new Handler();
		
		
		Runnable runnable = new RefreshAfterHideTask(this);
		
		handler.postDelayed(runnable, 400);
		
	}
}
