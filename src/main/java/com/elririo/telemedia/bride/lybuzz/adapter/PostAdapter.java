/*
 * Shows a feed of Wedding2 posts in a RecyclerView, one card per post, and lets the user digg or
 * comment on each. Each bind creates fresh listener objects for the row; they hold the adapter and
 * the post, and they call back into digg and showCommentDialog or start other screens through the
 * shared activity. Digg and comment requests go through the application request queue, and their
 * response listeners write into the post at selectedPosition, so a comment tap must set that index
 * before its dialog opens. commentDialog holds the last dialog shown, which the submit listener
 * closes.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * bindPost expects each entry in posts to be a Wedding2 or null; a null entry sets nothing, so a
 * recycled row keeps its old content. The time text starts as the formatted sort date and is
 * replaced by a PrettyTime phrase if that string parses as yyyy-MM-dd HH:mm:ss. Ids 0$0$, 0$1$ and
 * 0$3$ get fixed captions, and any other id is shown as it is. The attached image is sized to
 * screen width by half of it, for example 1080 by 540. digg refreshes the list at once, before any
 * reply arrives, and showCommentDialog builds a new dialog on every call.
 */
public class PostAdapter extends RecyclerView.Adapter { final ArrayList posts; int selectedPosition = 0; Dialog commentDialog; final Activity activity; public PostAdapter(Activity activity, ArrayList posts) { this.posts = posts; this.activity = activity; } @Override public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return inflateRow(parent, viewType); } public PostViewHolder inflateRow(ViewGroup parent, int viewType) { View itemView = LayoutInflater.from(parent.getContext()) .inflate(R.layout.wedding_vibe_row4, parent, false); return new PostViewHolder(itemView); } @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { bindPost((PostViewHolder) holder, position); } public void bindPost(PostViewHolder holder, int i) { final Wedding2 item = (Wedding2) posts.get(i); if (item != null) { holder.cardView.setOnClickListener(new ProfileClickListener(this, item)); holder.nameView.setText(item.getCoupleName()); holder.timeView.setText(NetworkUtils.formatTime(item.getSortDate())); try { SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH); PrettyTime formatter = new PrettyTime(); holder.timeView.setText(formatter.format(format.parse(NetworkUtils.formatTime(item.getSortDate())))); } catch (Exception e) { e.printStackTrace(); } switch (item.getId()) { case "0$0$": holder.comeView.setText("Profile Picture"); break; case "0$1$": holder.comeView.setText("Profile Cover Picture"); break; case "0$3$": holder.comeView.setText("Wedding Cover Picture"); break; default: holder.comeView.setText(item.getId()); break; } holder.diggsView.setText(item.getStatus() + " Diggs"); holder.commentsView.setText(item.getVibeCount() + " Vibes"); holder.nameView.setOnClickListener(new SearchClickListener2(this, item)); holder.avatarView.setOnClickListener(new PhotoClickListener5(this, item)); holder.diggIcon.setOnClickListener(new CommentClickListener(this, item)); holder.commentIcon.setOnClickListener(new CommentDialogClickListener2(this, i, item)); if (item.getImageUrl().trim().length() != 0) { holder.commentImage.setVisibility(View.VISIBLE); Glide.with(activity).load(item.getImageUrl()).centerCrop().crossFade().override(BridelyBuzzApplication.getInstance().getScreenWidth(), BridelyBuzzApplication.getInstance().getScreenWidth() / 2).into(holder.commentImage); holder.commentImage.setOnClickListener(new ImageClickListener(this, item)); } else { holder.commentImage.setVisibility(View.GONE); } try { CircleTransform transform = new CircleTransform(activity); if (item.getVenue().length() != 0) { holder.initialView.setVisibility(View.GONE); Glide.with(activity).load(item.getVenue()).centerCrop().placeholder(R.drawable.default_avatar_1).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{transform}).into(holder.avatarView); } else { Glide.with(activity).load(Integer.valueOf(R.drawable.square_1)).centerCrop().placeholder(R.drawable.default_avatar_1).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{transform}).into(holder.avatarView); holder.initialView.setVisibility(View.VISIBLE); holder.initialView.setText(NetworkUtils.getInitials(item.getCoupleName(), "")); } } catch (Exception e) { e.printStackTrace(); } } } @Override public int getItemCount() { return posts.size(); } final void digg(final Wedding2 item) { DiggRequest request = new DiggRequest(this, Request.Method.POST, "http://api.example/diggPost.php", new LikesResponseListener(this), new PostErrorListener(this), item); BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest"); notifyDataSetChanged(); } final void showCommentDialog(final Wedding2 item) { commentDialog = new Dialog(activity); commentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); commentDialog.setContentView(R.layout.comment_dialog); final EditText commentText = (EditText) commentDialog.findViewById(R.id.post_comment); /* post comment */ Button postBtn = (Button) commentDialog.findViewById(R.id.post_btn); postBtn.setOnClickListener(new SubmitCommentClickListener(this, item, commentText)); commentDialog.show(); } }
