/*
 * Click handler that removes the open tooltip, saves the chosen gender and the typed names as
 * settings, pushes the names through updateProfileName, and 400 ms later shows the onboarding step
 * 2 tooltip.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SaveProfileClickListener implements View.OnClickListener {
	final WhatsHotFragment owner;
	SaveProfileClickListener(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		
		if (owner.tooltipView != null) {
			owner.tooltipView.remove();
			owner.tooltipView = null;
		}
		
		// weddingId receives the gender text: "Female" if the female radio is checked, otherwise
		// "Male".
		owner. weddingId = owner.genderFemaleRadio.isChecked() ? "Female" : "Male";

		BridelyBuzzApplication.dataStore.saveSetting("gender", owner.genderFemaleRadio.isChecked() ? "Female" : "Male");
		BridelyBuzzApplication.dataStore.saveSetting("fName", owner.firstNameText.getText().toString());
		BridelyBuzzApplication.dataStore.saveSetting("lName", owner.lastNameText.getText().toString());
		
		// A failure here is only printed, so the settings stay saved and the next tooltip still
		// appears.
		try {
			owner.updateProfileName(owner.firstNameText.getText().toString(), owner.lastNameText.getText().toString());
			
		} catch (Exception e) {			 
			e.printStackTrace();
		}
		
		
			Handler handler = new Handler();
		
		
		Runnable runnable = new SaveProfileDelayedTask(this);
		
		handler.postDelayed(runnable, 400);
		
	}
}
