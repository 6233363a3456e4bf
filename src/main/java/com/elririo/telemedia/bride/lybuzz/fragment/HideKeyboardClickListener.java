/*
 * On click, removes any open tooltip and then hides the soft keyboard from the window of the
 * activity's currently focused view.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {

	final WhatsHotFragment fragment;

	HideKeyboardClickListener(WhatsHotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (this.fragment.tooltipView != null) {
			this.fragment.tooltipView.remove();
			this.fragment.tooltipView = null;
		}
		// getActivity() returns null once the fragment is detached; the catch keeps that or any
		// other failure from ending the click with a crash.
		try {
			View currentFocus = this.fragment.getActivity().getCurrentFocus();
			// With no focused view there is no window token to pass, so the keyboard is left as it
			// is.
			if (currentFocus != null) {
				InputMethodManager inputManager = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
