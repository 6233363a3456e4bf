/*
 * Click handler that removes and forgets the fragment's tooltip, then schedules
 * ReloadAfterHideTask 400 ms later to show the onboarding step 3 tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;

class ClickHideReloadListener implements View.OnClickListener {
	final WhatsHotFragment owner;
	ClickHideReloadListener(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		
		if(owner.tooltipView != null) {owner.tooltipView.remove();owner.tooltipView = null;}
		
		Handler handler = new Handler();
		
		
		Runnable runnable = new ReloadAfterHideTask(this);
		
		handler.postDelayed(runnable, 400);
		
	}
}
