/*
 * Holds the views of one to_do_row card for TimelineAdapter, whose bindRow sets their text, image,
 * visibility and click listener.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class TimelineViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView, timeView, weddingView;
    public final ImageView picView;
    public final RelativeLayout cardView;

    /**
     * Looks each view up once by id and sets typefaces here, so bindRow only changes content. The
     * title and wedding lines use the thin font and the time line the regular one.
     */
    public TimelineViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.event_title);
        titleView.setTypeface(BridelyBuzzApplication.fontThin);
        timeView = (TextView) itemView.findViewById(R.id.event_time);
        picView = (ImageView) itemView.findViewById(R.id.to_do_pic);
        timeView.setTypeface(BridelyBuzzApplication.fontRegular);
        weddingView = (TextView) itemView.findViewById(R.id.wedding);
        weddingView.setTypeface(BridelyBuzzApplication.fontThin);
        cardView = (RelativeLayout) itemView.findViewById(R.id.card_view);
    }
}
