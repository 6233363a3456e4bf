/*
 * Caches a profile row's label, value and edit-icon views, stored as the row's view tag.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ProfileRowHolder {

	public TextView headerText;
	public TextView valueText;
	public ImageView editIcon;
}
