/*
 * Mutable holder with a single public ImageView field and no logic.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ImageView;

class ImageViewHolder
{
    public ImageView image;
}
