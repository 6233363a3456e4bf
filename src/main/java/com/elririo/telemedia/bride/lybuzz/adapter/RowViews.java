/*
 * Plain holder for one row's views: title, name, time and badge text, an icon and a picture image,
 * and an action button, all public and mutable.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class RowViews {
    public TextView titleView;
    public TextView nameView;
    public TextView timeView;
    public ImageView iconView;
    public ImageView picView;
    public Button actionButton;
    public TextView badgeView;
}
