/*
 * Closes the okDialog that WeddingTitleSubmitListener opens for a short title, reaching the
 * planner fragment through that listener. Exceptions are printed and swallowed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class TitleErrorDismissListener implements View.OnClickListener {
	final WeddingTitleSubmitListener owner;
	TitleErrorDismissListener(WeddingTitleSubmitListener o){
		this.owner=o;
	}
	@Override
	public void onClick(View v) {
		try {
			owner.outer.okDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
