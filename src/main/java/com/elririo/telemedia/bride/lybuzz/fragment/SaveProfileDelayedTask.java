/*
 * Delayed task posted by SaveProfileClickListener that shows the onboarding step 2 tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class SaveProfileDelayedTask implements Runnable {
	final SaveProfileClickListener owner;
	SaveProfileDelayedTask(SaveProfileClickListener owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		
		owner.owner.showOnboardingStep2Tooltip();
		
	}

}
