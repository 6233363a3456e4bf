/*
 * On click, removes any open tooltip, then posts a DelayedRefreshTask to run 400 ms later through
 * a Handler on the clicking thread.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;

class DelayedRefreshClickListener implements View.OnClickListener {
	final WhatsHotFragment fragment;

	DelayedRefreshClickListener(WhatsHotFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (this.fragment.tooltipView != null) {
			this.fragment.tooltipView.remove();
			this.fragment.tooltipView = null;
		}
		(new Handler()).postDelayed(new DelayedRefreshTask(this), 400);
	}

}
