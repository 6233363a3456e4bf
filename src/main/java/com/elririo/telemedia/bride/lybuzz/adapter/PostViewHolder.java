/*
 * Caches the views of one post card so PostAdapter.bindPost can fill them without repeated
 * lookups, and applies the app's shared typefaces once, when the holder is built.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

/**
 * All view lookups happen in this constructor, so the row layout must contain every id used here,
 * or findViewById returns null and the setTypeface call on that view throws. Name and initials
 * take fontThin, time takes fontOptima, and the caption, digg count and vibe count take
 * fontRegular, each using whatever value the static font fields hold when the row is created. The
 * image views get no typeface.
 */
public class PostViewHolder extends RecyclerView.ViewHolder { public final TextView nameView; public final TextView initialView; public final TextView timeView; public final TextView comeView; public final TextView diggsView; public final TextView commentsView; public final ImageView avatarView; public final ImageView commentImage; public final ImageView diggIcon; public final ImageView commentIcon; final CardView cardView; public PostViewHolder(View view) { super(view); cardView = (CardView) view.findViewById(R.id.card_view); nameView = (TextView) view.findViewById(R.id.p1_name); nameView.setTypeface(BridelyBuzzApplication.fontThin); initialView = (TextView) view.findViewById(R.id.p1_initial); initialView.setTypeface(BridelyBuzzApplication.fontThin); timeView = (TextView) view.findViewById(R.id.p1_time); timeView.setTypeface(BridelyBuzzApplication.fontOptima); comeView = (TextView) view.findViewById(R.id.p1_come); comeView.setTypeface(BridelyBuzzApplication.fontRegular); diggsView = (TextView) view.findViewById(R.id.dig); diggsView.setTypeface(BridelyBuzzApplication.fontRegular); commentsView = (TextView) view.findViewById(R.id.comments); commentsView.setTypeface(BridelyBuzzApplication.fontRegular); avatarView = (ImageView) view.findViewById(R.id.p1); commentImage = (ImageView) view.findViewById(R.id.comment_image); diggIcon = (ImageView) view.findViewById(R.id.digg); commentIcon = (ImageView) view.findViewById(R.id.comment_on); } }
