/*
 * Opens the item's getOwnerId value as a URI with ACTION_VIEW when it is not blank. Any failure,
 * such as a null value or no activity able to handle the URI, is only logged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ReadMoreClickListener implements android.view.View.OnClickListener {
	final NewsItemFragment owner;

	public void onClick(View view) {
		try {
			// A value made only of whitespace counts as empty, so nothing opens.
			if (owner.newsItem.getOwnerId().trim().length() != 0) {
		
				Intent intent = (new Intent(Intent.ACTION_VIEW))
						.setData(Uri.parse(owner.newsItem.getOwnerId()));
				owner.startActivity(intent);
			}
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	ReadMoreClickListener(NewsItemFragment newsitempagefragment) {
		owner = newsitempagefragment;
	}
}
