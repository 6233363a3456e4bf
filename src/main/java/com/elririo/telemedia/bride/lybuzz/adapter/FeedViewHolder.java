/*
 * Caches the views of one feed card so binding code reads fields instead of searching the view
 * tree. It also applies the application's shared typefaces once, when the holder is built. The
 * card has a pair of headers with their more links, three horizontal lists, three section
 * containers, and a post row with avatar, name, time, like and comment controls.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.HorizontalListView;

public class FeedViewHolder extends RecyclerView.ViewHolder {
    public final TextView secondaryHeader;
    public final TextView header;

    public final TextView moreLink;
    public final TextView secondaryMoreLink;

    public final TextView initialText;

    /**
     * Three horizontal lists, each found by its own id, so one card layout can show three separate
     * strips.
     */
    final HorizontalListView listView;
    final HorizontalListView trendingListView;
    final HorizontalListView bestListView;

    public final TextView nameText;
    public final TextView timeText;
    public final TextView comeText;

    public final TextView diggText;
    public final TextView commentsText;

    public final ImageView avatar;
    public final ImageView commentImage;
    public final ImageView diggImage;
    public final ImageView commentOnImage;

    /**
     * Section containers found in the card; the holder only looks them up and sets nothing on
     * them.
     */
    final RelativeLayout primaryLayout;
    final LinearLayout secondaryLayout;
    final LinearLayout tertiaryLayout;

    final CardView buzzCard;

    /**
     * The item layout must contain every id looked up here, each with the matching view class. A
     * missing header, more, name, time, come, dig or comments view fails at once on setTypeface,
     * and a different class fails the cast.
     */
    public FeedViewHolder(View itemView) {
        super(itemView);
        this.secondaryHeader = (TextView) itemView.findViewById(R.id.header2);
        this.header = (TextView) itemView.findViewById(R.id.header);
        this.moreLink = (TextView) itemView.findViewById(R.id.more);
        this.secondaryMoreLink = (TextView) itemView.findViewById(R.id.more2);
        this.initialText = (TextView) itemView.findViewById(R.id.p1_initial);

        this.primaryLayout = (RelativeLayout) itemView.findViewById(R.id.layout1);
        this.secondaryLayout = (LinearLayout) itemView.findViewById(R.id.layout2);
        this.tertiaryLayout = (LinearLayout) itemView.findViewById(R.id.layout3);

        this.buzzCard = (CardView) itemView.findViewById(R.id.buzz_layout);

        // Typefaces come from static fields on the application class, so every card shares the
        // same instances.
        this.header.setTypeface(BridelyBuzzApplication.fontThin);
        this.secondaryHeader.setTypeface(BridelyBuzzApplication.fontThin);

        this.moreLink.setTypeface(BridelyBuzzApplication.fontOptima);
        this.secondaryMoreLink.setTypeface(BridelyBuzzApplication.fontOptima);

        this.listView = (HorizontalListView) itemView.findViewById(R.id.listview);
        this.trendingListView = (HorizontalListView) itemView.findViewById(R.id.trending_listview);
        this.bestListView = (HorizontalListView) itemView.findViewById(R.id.best_listview);

        this.nameText = (TextView) itemView.findViewById(R.id.p1_name);
        this.nameText.setTypeface(BridelyBuzzApplication.fontThin);

        this.timeText = (TextView) itemView.findViewById(R.id.p1_time);
        this.timeText.setTypeface(BridelyBuzzApplication.fontOptima);

        this.comeText = (TextView) itemView.findViewById(R.id.p1_come);
        this.comeText.setTypeface(BridelyBuzzApplication.fontRegular);

        this.diggText = (TextView) itemView.findViewById(R.id.dig);
        this.diggText.setTypeface(BridelyBuzzApplication.fontRegular);

        this.commentsText = (TextView) itemView.findViewById(R.id.comments);
        this.commentsText.setTypeface(BridelyBuzzApplication.fontRegular);

        this.avatar = (ImageView) itemView.findViewById(R.id.p1);
        this.commentImage = (ImageView) itemView.findViewById(R.id.comment_image);
        this.diggImage = (ImageView) itemView.findViewById(R.id.digg);
        this.commentOnImage = (ImageView) itemView.findViewById(R.id.comment_on);
    }


}
