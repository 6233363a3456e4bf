/*
 * Shows chat Messages in a RecyclerView, where every row holds two alternative layouts. Messages
 * whose user id differs from BridelyBuzzApplication.defaultId fill the message layout; the rest
 * fill the reply layout. Each row shows the sender's first word in bold before the HTML-rendered
 * text, a relative time, and either an avatar or initials. Parsing failures inside a row are
 * caught and printed, so one bad message does not stop the binding.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.ocpsoft.prettytime.PrettyTime;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Message;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RecyclerView.Adapter {

    private final ArrayList items;
    private final Context context;

    public MessageAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }


    public NewsItemViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_row, parent, false);
        return new NewsItemViewHolder(view);
    }

    public void bindViewHolder(final NewsItemViewHolder holder, final int position) {
        Message message = (Message) items.get(position);
        // A null user id would throw here, outside any try. Both layouts have their visibility set
        // on every bind, because holders are recycled across both kinds of message.
        if (!message.getUserId().equals(BridelyBuzzApplication.defaultId)) {
            holder.messageLayout.setVisibility(View.VISIBLE);
            holder.replyLayout.setVisibility(View.GONE);

            try {
                // Only the first word of the first name is bold: "Jane Doe" gives "<b> Jane:</b>
                // ". With no space, indexOf returns -1 and substring throws, so the catch uses the
                // whole first name. The message text also goes through Html.fromHtml, so any tags
                // in it are rendered.
                holder.messageText.setText(Html.fromHtml("<b> " + message.getFirstName().substring(0, message.getFirstName().indexOf(" ")) + ":</b> " + message.getMessage(), null, null));
            } catch (Exception e) {
                e.printStackTrace();
                holder.messageText.setText(Html.fromHtml("<b> " + message.getFirstName() + ":</b> " + message.getMessage(), null, null));
            }
            // LinkMovementMethod makes links in the rendered text respond to taps.
            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());

            // The plain formatted time is set first and stays visible if the relative-time step
            // below fails.
            holder.timeText.setText(NetworkUtils.formatTime(message.getTime()));

            try {
                // The formatted time is parsed back with this pattern, and PrettyTime turns it
                // into a relative phrase. If the string does not match, parse throws and the plain
                // time stays.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String str = NetworkUtils.formatTime(message.getTime());
                Date date = format.parse(str);
                PrettyTime formatter = new PrettyTime();
                holder.timeText.setText(formatter.format(date));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            CircleTransform circle = new CircleTransform(context);
            // Same rule as the invite rows: a picture of 10 or fewer trimmed characters shows the
            // square_1 placeholder plus initials from NetworkUtils.getInitials.
            if (message.getPicture().trim().length() > 10) {
                Glide.with(context).load(message.getPicture()).centerCrop().crossFade()
                        .transform(circle).into(holder.avatarImage);
                holder.initialText.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(R.drawable.square_1).centerCrop().crossFade()
                        .transform(circle).into(holder.avatarImage);
                holder.initialText.setVisibility(View.VISIBLE);
                try
                {
                    holder.initialText.setText(NetworkUtils.getInitials(message.getFirstName(), message.getLastName()));
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        } else {
            // This branch handles messages whose user id equals defaultId.
            holder.messageLayout.setVisibility(View.GONE);
            holder.replyLayout.setVisibility(View.VISIBLE);

            try {
                holder.replyText.setText(Html.fromHtml("<b> " + message.getFirstName().substring(0, message.getFirstName().indexOf(" ")) + ":</b> " + message.getMessage(), null, null));
            } catch (Exception e) {
                holder.replyText.setText(Html.fromHtml("<b> " + message.getFirstName() + ":</b> " + message.getMessage(), null, null));
                e.printStackTrace();
            }
            holder.replyText.setMovementMethod(LinkMovementMethod.getInstance());

            holder.timeText.setText(NetworkUtils.formatTime(message.getTime()));

            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // In this branch the relative time goes to replyTimeText. If parsing fails,
                // replyTimeText is not updated and keeps the text from an earlier bind.
                String str = NetworkUtils.formatTime(message.getTime());
                Date date = format.parse(str);
                PrettyTime formatter = new PrettyTime();
                holder.replyTimeText.setText(formatter.format(date));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            CircleTransform circle = new CircleTransform(context);
            if (message.getPicture().trim().length() > 10) {
                Glide.with(context).load(message.getPicture()).centerCrop().crossFade()
                        .transform(circle).into(holder.replyAvatarImage);
                holder.replyInitialText.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(R.drawable.square_1).centerCrop().crossFade()
                        .transform(circle).into(holder.replyAvatarImage);
                holder.replyInitialText.setVisibility(View.VISIBLE);
                try {
                    holder.replyInitialText.setText(NetworkUtils.getInitials(message.getFirstName(), message.getLastName()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder returns only NewsItemViewHolder instances.
        bindViewHolder((NewsItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
