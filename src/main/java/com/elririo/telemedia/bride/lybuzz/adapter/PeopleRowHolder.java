/*
 * Caches the views of one people_row layout, so the adapter looks them up once per inflated row
 * and then reuses them through the view's tag.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PeopleRowHolder {
    public TextView nameView;
    public TextView roleView;
    public TextView initialView;
    public TextView inviteTextView;
    public ImageView photoView;
    public Button inviteButton;
    public ImageButton menuButton;
    public RelativeLayout rowLayout;
}
