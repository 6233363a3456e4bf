/*
 * Plain container for one wedding row's child views. WeddingProfileAdapter fills it once per
 * inflated row and keeps it as the view's tag for reuse.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class WeddingRowHolder {
    public TextView title;
    public ImageView picture;
    public TextView date;
    public TextView names;
    public TextView startLabel;
    public TextView initial;
    public Button createButton;
}
