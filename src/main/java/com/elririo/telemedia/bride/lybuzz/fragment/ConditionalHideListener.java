/*
 * Click handler that acts only while a tooltip is shown: it removes it, clears the reference and,
 * 400 ms later, shows the onboarding step 1 tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;

class ConditionalHideListener implements View.OnClickListener {
	final WhatsHotFragment owner;
	ConditionalHideListener(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		
		if(owner.tooltipView != null) {owner.tooltipView.remove();owner.tooltipView = null;
		
		
		Handler handler = new Handler();
		
		
		Runnable runnable = new CloseAfterHideTask(this);
		
		handler.postDelayed(runnable, 400);
		}
		
	}
}
