/*
 * First step of the wedding dialog flow: reads the title from the fragment's weddingDialog. If it
 * is longer than six characters, the title is stored, that dialog is closed, the date picker opens
 * and the button is hidden; otherwise an OK dialog asks for a title.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class WeddingTitleClickListener implements View.OnClickListener {
	
	final WeddingListFragment2 fragment;
	final Button button;

	WeddingTitleClickListener(WeddingListFragment2 fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		EditText editText = (EditText) this.fragment.weddingDialog.findViewById(R.id.wedding_title);
		// The check is strict and counts spaces, so a six-character title is rejected.
		if (editText.getText().toString().length() > 6) {
			this.fragment.weddingTitle = editText.getText().toString();
			this.fragment.weddingDialog.dismiss();
			this.fragment.showWeddingDatePicker();
			this.button.setVisibility(View.GONE);
		} else {
			String dialogTitle = "Enter Your Wedding Title";
			String dialogMsg = "Kindly enter your wedding title to continue.";
			this.fragment.okDialog = DialogUtils.showOkDialog(this.fragment.getActivity(), dialogTitle, dialogMsg, new DismissTitleDialogClickListener(this));
		}
	}

}
