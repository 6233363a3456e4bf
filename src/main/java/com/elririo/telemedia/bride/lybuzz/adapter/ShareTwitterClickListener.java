/*
 * Supplies ShareAppClickListener with the drawer adapter and one fixed package name, the only
 * thing that differs between footer icons.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Twitter icon of the drawer footer: shares the app message with the Twitter app.
 */
class ShareTwitterClickListener extends ShareAppClickListener {

	ShareTwitterClickListener(DrawerAdapter adapter) {
		super(adapter, "com.twitter.android");
	}
}
