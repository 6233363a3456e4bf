/*
 * Caches the views of a message row that can show a reply beneath it, so binding code can fill
 * them without repeated lookups. Every lookup, font assignment and link setup happens once, in the
 * constructor, for each inflated row.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class NewsItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are public and final so an adapter can write into them directly. Each is resolved
     * once per inflated view, not on every bind.
     */
    public final ImageView avatarImage;
    public final TextView timeText;
    public final TextView messageText;
    public final TextView initialText;
    public final ImageView replyAvatarImage;
    public final TextView replyTimeText;
    public final TextView replyText;
    public final TextView replyInitialText;
    public final RelativeLayout messageLayout;
    public final RelativeLayout replyLayout;

    public NewsItemViewHolder(View itemView) {
        super(itemView);

        avatarImage = (ImageView) itemView.findViewById(R.id.p1);
        timeText = (TextView) itemView.findViewById(R.id.time);
        messageText = (TextView) itemView.findViewById(R.id.p1_message);
        // The fonts come from static fields on BridelyBuzzApplication and are applied here once,
        // instead of on each bind.
        messageText.setTypeface(BridelyBuzzApplication.fontRegular);
        initialText = (TextView) itemView.findViewById(R.id.p1_initial);
        initialText.setTypeface(BridelyBuzzApplication.fontRegular);
        // Linkify.addLinks scans the text the view holds at this moment and sets a link movement
        // method. Web addresses, emails, phone numbers and map addresses in that text then become
        // tappable.
        Linkify.addLinks(messageText, Linkify.ALL);

        replyAvatarImage = (ImageView) itemView.findViewById(R.id.p1_reply);
        replyTimeText = (TextView) itemView.findViewById(R.id.reply_time);
        replyText = (TextView) itemView.findViewById(R.id.reply);
        // The reply body uses the thin font, while the main message uses the regular one.
        replyText.setTypeface(BridelyBuzzApplication.fontThin);
        Linkify.addLinks(replyText, Linkify.ALL);
        replyInitialText = (TextView) itemView.findViewById(R.id.p1_initial_r);
        replyInitialText.setTypeface(BridelyBuzzApplication.fontRegular);
        // Wrapping the message and reply in their own layouts lets a binder show or hide each
        // block as a whole.
        messageLayout = (RelativeLayout) itemView.findViewById(R.id.message_layout);
        replyLayout = (RelativeLayout) itemView.findViewById(R.id.reply_layout);
    }
}
