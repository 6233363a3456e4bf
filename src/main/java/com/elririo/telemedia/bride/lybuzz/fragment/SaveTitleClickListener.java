/*
 * Checks the text typed into titleInput: if it is longer than six characters, it is stored in the
 * fragment's firstNameValue, any tooltip is removed, a ParentRefreshRunnable is posted 400 ms
 * later and the button is hidden; otherwise an OK dialog asks for a title. The soft keyboard is
 * hidden after either branch.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class SaveTitleClickListener implements View.OnClickListener {

	final WhatsHotFragment fragment;

	final EditText titleInput;

	final Button button;

	SaveTitleClickListener(WhatsHotFragment fragment, EditText titleInput, Button button) {
		this.fragment = fragment;
		this.titleInput = titleInput;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		// The check is strict and counts spaces, so "Wedding" (7 characters) passes while a
		// six-character title is rejected.
		if (this.titleInput.getText().toString().length() > 6) {
			this.fragment.firstNameValue = this.titleInput.getText().toString();
			if (this.fragment.tooltipView != null) {
				this.fragment.tooltipView.remove();
				this.fragment.tooltipView = null;
			}
			(new Handler()).postDelayed(new ParentRefreshRunnable(this), 400);
			this.button.setVisibility(View.GONE);
		} else {
			String dialogTitle = "Enter Your Wedding Title";
			String dialogMsg = "Kindly enter your wedding title to continue.";
			// The returned dialog is kept in okDialog, replacing any dialog stored there before.
			this.fragment.okDialog = DialogUtils.showOkDialog(this.fragment.getActivity(), dialogTitle, dialogMsg, new DismissDialogClickListener3(
					this));
		}
		// Runs on both branches; a detached fragment makes getActivity() null, and the catch
		// absorbs that.
		try {
			View currentFocus = this.fragment.getActivity().getCurrentFocus();
			if (currentFocus != null) {
				InputMethodManager inputManager = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
