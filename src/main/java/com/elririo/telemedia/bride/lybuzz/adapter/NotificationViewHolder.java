/*
 * Holds the views of one notification row, looked up once when the row is created so that binding
 * can set text and images without searching the layout again. Fonts are also applied here, once
 * per row.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout cardView;
    public final TextView notificationFrom;
    public final TextView notificationTime;
    public final TextView notificationMsg;
    public final ImageView notificationImg;
    public final TextView initial;

    public NotificationViewHolder(View view) {
        super(view);
        // Each lookup assumes the inflated layout contains the id; a missing view yields null, and
        // the setTypeface call after it then throws.
        notificationFrom = (TextView) view.findViewById(R.id.notification_from);
        notificationFrom.setTypeface(BridelyBuzzApplication.fontThin);
        notificationTime = (TextView) view.findViewById(R.id.notification_time);
        notificationTime.setTypeface(BridelyBuzzApplication.fontThin);
        notificationMsg = (TextView) view.findViewById(R.id.notification_msg);
        notificationMsg.setTypeface(BridelyBuzzApplication.fontRegular);
        notificationImg = (ImageView) view.findViewById(R.id.notification_img);
        // The initials label gets the thin font, like sender and time; only the message text uses
        // the regular font.
        initial = (TextView) view.findViewById(R.id.p1_initial);
        cardView = (RelativeLayout) view.findViewById(R.id.card_view);
        initial.setTypeface(BridelyBuzzApplication.fontThin);
    }
}
