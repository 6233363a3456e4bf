/*
 * Handles submitting the wedding title. A long enough title is saved to pendingTitle, the main
 * dialog closes and the date setup dialog opens. A shorter one opens an error dialog, which
 * TitleErrorDismissListener closes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class WeddingTitleSubmitListener implements View.OnClickListener {
	final WeddingPlannerFragment outer;
	final Button button;
	WeddingTitleSubmitListener(WeddingPlannerFragment outer,
								Button button){
		this.outer=outer;
		this.button=button;
		
				
	}
	@Override
	public void onClick(View v) {
		
		EditText weddingTitle = (EditText) outer.mainDialog
				.findViewById(R.id.wedding_title);
		// Length alone decides: "Our Day" has 7 characters and passes, while "My Day" has 6 and is
		// rejected.
		if (weddingTitle.getText().toString().length() > 6) {
			outer.pendingTitle = weddingTitle.getText().toString();
			outer.mainDialog.dismiss();
			outer.showSetupDateDialog();
			button.setVisibility(View.GONE);
		} else {
			outer.okDialog = DialogUtils.showOkDialog(
					outer.getActivity(),
					"Enter Your Wedding Title",
					"Kindly enter your wedding title to continue.",
					new TitleErrorDismissListener(this));

		}
	}

}
