/*
 * Fills a RecyclerView of party members: each row is inflated from digg_row into a DiggViewHolder
 * and bound from the PartyMember at its position. A non-empty picture loads as a round photo with
 * a default avatar while loading; otherwise a round placeholder shows the member's initials.
 * Tapping the name opens the member's search results and tapping the picture opens the photo
 * viewer.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

public class DiggAdapter extends RecyclerView.Adapter<DiggViewHolder> {

	/**
	 * Raw list shared with the caller; each entry must be a PartyMember or the cast in bindDigg
	 * throws.
	 */
	private final ArrayList items;
	final Activity activity;

	public DiggAdapter(Activity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
	}

    public DiggViewHolder inflateDiggRow(ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.digg_row, parent, false);

        DiggViewHolder vh = new DiggViewHolder(view);
        return vh;
    }
	
	public void bindDigg(final DiggViewHolder diggViewHolder, final int position) {

		final PartyMember item = (PartyMember) items.get(position);

		// A null entry leaves the recycled row as it was.
		if (item != null) {

            diggViewHolder.name.setText(item.firstName + " " + item.lastName);
            diggViewHolder.role.setText(item.role);

            final CircleTransform circleTransform = new CircleTransform(activity);

            // Null and empty pictures both take the initials path; any other string goes to Glide
            // as it is.
            if (item.picture != null && !item.picture.equals("")) {
                // Visibility is set in both branches because a recycled row may still show the
                // other state.
                diggViewHolder.initial.setVisibility(View.GONE);
                try {
                    Glide
                            .with(activity)
                            .load(item.picture)
                            .centerCrop()
                            .placeholder(R.drawable.default_avatar_1)
                            .crossFade()
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
                            .into(diggViewHolder.picture);
                } catch(Exception MediaExc) {
                    MediaExc.printStackTrace();
                }
            } else {
                diggViewHolder.initial.setVisibility(View.VISIBLE);
                diggViewHolder.initial.setText(NetworkUtils.getInitials(item.firstName, item.lastName));
                try {
                    Glide
                            .with(activity)
                            .load(Integer.valueOf(R.drawable.square_1))
                            .centerCrop()
                            .crossFade()
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
                            .into(diggViewHolder.picture);
                } catch (Exception MediaExc) {
                    MediaExc.printStackTrace();
                }
            }

            // New listeners on each bind make a recycled row open the member it now shows, not an
            // earlier one.
            diggViewHolder.name.setOnClickListener(new DiggProfileClickListener(this, item));
            diggViewHolder.picture.setOnClickListener(new DiggPhotoClickListener(this, item));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(DiggViewHolder holder, int position) {
		bindDigg(holder, position);
	}

	@Override
	public DiggViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateDiggRow(parent, viewType);
	}
}
