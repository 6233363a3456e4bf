/*
 * Caches one vendor row's views; getChildView fills it once per inflated row and keeps it as that
 * row's tag.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VendorRowViews {
    public TextView nameView;
    public TextView roleView;
    public TextView initialView;
    public ImageView picView;
    public ImageView menuView;
    public RelativeLayout cardView;
}
