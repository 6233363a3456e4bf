/*
 * Caches one guest row's child views. After the first inflate, getChildView reaches them through
 * the view tag.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GuestViewHolder{
	public TextView nameView;
	public TextView initialsView;
	public ImageView pictureView;
	public TextView statusView;
	public ImageView menuButton;
	public RelativeLayout cardView;
}
