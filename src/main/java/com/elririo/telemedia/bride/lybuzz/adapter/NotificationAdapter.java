/*
 * Shows the user's notifications as card rows and reports their read state to the server. bindRow
 * fills each row from a Message: it picks fonts by read status, sets a relative time, shows either
 * the sender's picture or their initials, and wires listeners that open the sender's profile,
 * photo or details. The shared dialog field is set by NotificationClickListener and dismissed by
 * the accept listener. The two mark-read methods queue POST requests on the application's Volley
 * queue under the httpRequest tag.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.ocpsoft.prettytime.PrettyTime;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Message;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter {

    private final String emptyText = "";

    /**
     * Holds the most recently opened details dialog; it stays null until a row that is not a
     * message thread is tapped.
     */
    Dialog dialog;
    final Context context;
    /**
     * Raw list of Message objects; each row casts its element, so anything else stored here fails
     * at bind time. Accept handling removes entries from it directly.
     */
    final ArrayList items;

    public NotificationAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    /**
     * The caller does not wait for this request; the response and error listeners receive this
     * adapter, and local state is updated right after queuing.
     */
    final void markMessageRead(String messageID) {
        ItemRequest readStatusRequest = new ItemRequest(this, Request.Method.POST, "http://api.example/messageRead.php", new ResponseListener2(this),
                new ErrorListener2(this), messageID);
        BridelyBuzzApplication.getInstance().addToRequestQueue(readStatusRequest, "httpRequest");
    }

    /**
     * Works like markMessageRead but sends ItemRequestAlt, for the request-style rows that open in
     * the dialog.
     */
    final void markWeddingRequestRead(String weddingReqID) {
        ItemRequestAlt readStatusRequest = new ItemRequestAlt(this, Request.Method.POST, "http://api.example/weddingRequestRead.php",
                new ResponseListener2(this), new ErrorListener2(this), weddingReqID);
        BridelyBuzzApplication.getInstance().addToRequestQueue(readStatusRequest, "httpRequest");
    }

    public NotificationViewHolder createRow(ViewGroup viewGroup, int viewType) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_row, viewGroup, false);
        return new NotificationViewHolder(row);
    }

    public void bindRow(final NotificationViewHolder viewHolder, final int position) {
        // A null entry skips all binding, so a recycled row keeps whatever it showed before.
        Message notification = (Message) items.get(position);

        if (notification != null) {

            if (this.emptyText.trim().length() == 0) {

            }

            if (viewHolder.notificationFrom != null) {
                viewHolder.notificationFrom.setText(notification.firstName + " ");

                // Falls back to the user number when both names are blank: an empty first and last
                // name join to a single space, which trims to nothing.
                if ((notification.firstName + " " + notification.lastName).trim().length() == 0) {
                    viewHolder.notificationFrom.setText(notification.userNo + "");
                }

                viewHolder.notificationFrom.setTypeface(BridelyBuzzApplication.fontThin);

                // Status "0" gets the heavier font; any other value, such as the "1" set after
                // opening, gets the thin font.
                if (notification.status.equals("0") ) {
                    viewHolder.notificationFrom.setTypeface(BridelyBuzzApplication.fontMedium);
                } else {
                    viewHolder.notificationFrom.setTypeface(BridelyBuzzApplication.fontThin);
                }

                viewHolder.notificationFrom.setOnClickListener(new SearchResultsClickListener(this, notification));
            }

            if (viewHolder.notificationMsg != null) {
                viewHolder.notificationMsg.setText(Html.fromHtml(notification.message, null, null));
                // The message turns bold only when its status is "0" and its userId differs from
                // the current user's default id.
                if (notification.status.equals("0") && !notification.userId.equals(BridelyBuzzApplication.defaultId)) {
                    viewHolder.notificationMsg.setTypeface(BridelyBuzzApplication.fontBold);
                } else {
                    viewHolder.notificationMsg.setTypeface(BridelyBuzzApplication.fontRegular);
                }

                viewHolder.notificationMsg.setTextSize(14);
            }

            if (viewHolder.notificationTime != null) {
                // The text is set three times, from least to most preferred: the raw time, the
                // formatted time, then PrettyTime's relative phrase. If parsing throws, the
                // formatted time stays.
                viewHolder.notificationTime.setText(notification.time);
                viewHolder.notificationTime.setTextSize(14);
                viewHolder.notificationTime.setText(NetworkUtils.formatTime(notification.time));

                try {
                    PrettyTime fmt = new PrettyTime();
                    SimpleDateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    Date d = srcDf.parse(NetworkUtils.formatTime(notification.time));


                    String timeAgo = fmt.format(d);
                    viewHolder.notificationTime.setText(timeAgo);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            viewHolder.notificationImg.setOnClickListener(new PhotoClickListener3(this, notification));

            //load the notification img
            try {
                CircleTransform circleTransform = new CircleTransform(this.context);

                // Picture strings of ten characters or fewer count as no picture: the placeholder
                // drawable is shown in a circle and the initials view is made visible over it.
                if (notification.getPicture().trim().length() > 10) {
                    Glide.with(this.context).load(notification.getPicture()).centerCrop().crossFade().transform(circleTransform).into(viewHolder.notificationImg);
                    viewHolder.initial.setVisibility(View.GONE);
                } else {
                    Glide.with(this.context).load(R.drawable.square_1).centerCrop().crossFade().transform(circleTransform).into(viewHolder.notificationImg);

                    viewHolder.initial.setVisibility(View.VISIBLE);

                    try {
                        viewHolder.initial.setText(NetworkUtils.getInitials(notification.firstName, notification.lastName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The listener keeps the bind-time position, while accept handling looks the row up
            // again by object.
            viewHolder.cardView.setOnClickListener(new NotificationClickListener(this, notification, position));

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // RecyclerView calls these two methods; they only cast and delegate to bindRow and
        // createRow.
        bindRow((NotificationViewHolder) viewHolder, index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createRow(viewGroup, viewType);
    }

}
