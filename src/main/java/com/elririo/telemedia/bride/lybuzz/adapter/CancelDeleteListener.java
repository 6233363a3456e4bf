/*
 * Backs the NO button of the delete confirmation dialog that EventMenuListener builds; pressing it
 * only cancels the dialog, so nothing is deleted.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	final EventMenuListener menuListener;

	CancelDeleteListener(EventMenuListener eventMenuListener) {
		menuListener = eventMenuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}
}
