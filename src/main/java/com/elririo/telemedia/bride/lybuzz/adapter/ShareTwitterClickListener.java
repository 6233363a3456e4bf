package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

/**
 * Twitter icon of the drawer footer: shares the app message with the Twitter app, or through the
 * share chooser when that app is not installed.
 */
class ShareTwitterClickListener implements View.OnClickListener {
	final DrawerAdapter adapter;

	ShareTwitterClickListener(DrawerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, adapter.context.getResources().getString(R.string.share_message));
		sendIntent.setType("text/plain");
		sendIntent.setPackage("com.twitter.android");
		try {
			adapter.context.startActivity(sendIntent);
		} catch (ActivityNotFoundException e) {
			sendIntent.setPackage(null);
			adapter.context.startActivity(Intent.createChooser(sendIntent, "Share via..."));
		}
	}
}
