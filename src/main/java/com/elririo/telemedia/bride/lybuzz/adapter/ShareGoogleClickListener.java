/*
 * Supplies ShareAppClickListener with the drawer adapter and one fixed package name, the only
 * thing that differs between footer icons.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Google+ icon of the drawer footer: shares the app message with the Google+ app.
 */
class ShareGoogleClickListener extends ShareAppClickListener {

	ShareGoogleClickListener(DrawerAdapter adapter) {
		super(adapter, "com.google.android.apps.plus");
	}
}
