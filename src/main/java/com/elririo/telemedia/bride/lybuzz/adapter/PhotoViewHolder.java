/*
 * Holds the single image view of a photo row, looked up once by grid_item_image when the row is
 * created.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public PhotoViewHolder(final View view) {
        super(view);
        image = (ImageView) view.findViewById(R.id.grid_item_image);
    }
}
