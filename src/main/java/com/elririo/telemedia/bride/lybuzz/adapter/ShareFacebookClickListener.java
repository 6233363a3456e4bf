/*
 * Supplies ShareAppClickListener with the drawer adapter and one fixed package name, the only
 * thing that differs between footer icons.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Facebook icon of the drawer footer: shares the app message with the Facebook app.
 */
class ShareFacebookClickListener extends ShareAppClickListener {

	ShareFacebookClickListener(DrawerAdapter adapter) {
		super(adapter, "com.facebook.katana");
	}
}
