/*
 * Delayed task posted by ClickHideRefreshListener that always shows the fragment's onboarding step
 * 3 tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class RefreshAfterHideTaskTwo implements Runnable {
	final ClickHideRefreshListener owner;
	RefreshAfterHideTaskTwo(ClickHideRefreshListener owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		
		
			owner.owner.showOnboardingStep3Tooltip();
		
	}
}
