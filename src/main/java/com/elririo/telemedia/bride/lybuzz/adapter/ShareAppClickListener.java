/*
 * Targets one app by package name and falls back to the system chooser, so the tap still shares
 * something when that app is missing.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

/**
 * An app icon of the drawer footer: shares the app message with that app, or through the share
 * chooser when that app is not installed.
 */
class ShareAppClickListener implements View.OnClickListener {
	final DrawerAdapter adapter;
	private final String appPackage;

	ShareAppClickListener(DrawerAdapter adapter, String appPackage) {
		this.adapter = adapter;
		this.appPackage = appPackage;
	}

	@Override
	public void onClick(View v) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, adapter.context.getResources().getString(R.string.share_message));
		sendIntent.setType("text/plain");
		// Limits the intent to that one app; if it is not installed, startActivity throws
		// ActivityNotFoundException.
		sendIntent.setPackage(appPackage);
		try {
			adapter.context.startActivity(sendIntent);
		} catch (ActivityNotFoundException e) {
			// Clearing the package lets the chooser offer every plain-text sharing app.
			sendIntent.setPackage(null);
			adapter.context.startActivity(Intent.createChooser(sendIntent, "Share via..."));
		}
	}
}
