/*
 * Handles the choice to clear the wedding date. It hides the given button, stores the placeholder
 * "0000-00-00" as weddingDate, closes the main dialog and moves on to the phone dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

class DateClearListener implements View.OnClickListener{
	final WeddingPlannerFragment outer;
	final Button button;
	DateClearListener(WeddingPlannerFragment outer,Button button){
		this.outer=outer;
		this.button=button;
	}
	@Override
	public void onClick(View arg0) {
		button.setVisibility(View.GONE);
		outer.weddingDate="0000-00-00";
		outer.mainDialog.dismiss();
		outer.showPhoneDialog();
		
	}


}
