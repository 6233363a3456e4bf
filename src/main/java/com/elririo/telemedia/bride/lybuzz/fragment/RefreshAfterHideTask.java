/*
 * Delayed task that shows the onboarding step 3 tooltip when the app's defaultId is "-1", and the
 * getting-started tooltip for any other id.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class RefreshAfterHideTask implements Runnable {
	final ClickHideListener owner;
	RefreshAfterHideTask(ClickHideListener owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		if(BridelyBuzzApplication.defaultId.equals("-1")) owner.owner.showOnboardingStep3Tooltip();
		else owner.owner.showGettingStartedTooltip();
		
	}
}
