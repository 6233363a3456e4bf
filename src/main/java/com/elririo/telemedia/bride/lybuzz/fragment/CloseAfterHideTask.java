/*
 * Delayed task posted by ConditionalHideListener that shows the fragment's onboarding step 1
 * tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class CloseAfterHideTask implements Runnable{
	final ConditionalHideListener owner;
	CloseAfterHideTask(ConditionalHideListener owner){
		this.owner = owner;
	}


	@Override
	public void run() {
		owner.owner.showOnboardingStep1Tooltip();
		
	}
}
