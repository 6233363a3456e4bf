/*
 * Builds an ACTION_SEND intent with a fixed subject and the share message, then always shows a
 * chooser rather than opening one app directly.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

/**
 * Email icon of the drawer footer: opens an email chooser with the app message.
 */
class ShareEmailClickListener implements View.OnClickListener {
	final DrawerAdapter adapter;

	ShareEmailClickListener(DrawerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bride.ly Buzz");
		emailIntent.putExtra(Intent.EXTRA_TEXT, adapter.context.getResources().getString(R.string.share_message));
		// The message/rfc822 type narrows the chooser to apps that handle email messages.
		emailIntent.setType("message/rfc822");
		adapter.context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
	}
}
