/*
 * Delayed task posted by ClickHideReloadListener that shows the fragment's onboarding step 3
 * tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ReloadAfterHideTask implements Runnable{
	final ClickHideReloadListener owner;
	ReloadAfterHideTask(ClickHideReloadListener owner){
		this.owner = owner;
	}


	@Override
	public void run() {
		
		owner.owner.showOnboardingStep3Tooltip();
		
	}
}
