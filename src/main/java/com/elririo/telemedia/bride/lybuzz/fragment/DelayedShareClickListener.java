/*
 * On click, removes any open tooltip, then posts a ShareTask to run 400 ms later through a Handler
 * on the clicking thread.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;

class DelayedShareClickListener implements View.OnClickListener {
	final WhatsHotFragment fragment;

	DelayedShareClickListener(WhatsHotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (this.fragment.tooltipView != null) {
			this.fragment.tooltipView.remove();
			this.fragment.tooltipView = null;
		}
		(new Handler()).postDelayed(new ShareTask(this), 400);
	}

}
