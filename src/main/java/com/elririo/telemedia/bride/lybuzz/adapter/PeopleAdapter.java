/*
 * Lists party members in a RecyclerView, each row showing a full name, a role label and a round
 * avatar. The avatar is either the member's picture or a square drawable with their initials over
 * it. Tapping the name opens that person's search results, and tapping the avatar opens their
 * photo.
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

public class PeopleAdapter extends RecyclerView.Adapter {


    private ArrayList items;
    Activity activity;

    public PeopleAdapter(Activity activity, ArrayList items){
        this.items = items;
        this.activity = activity;
    }

    public PeopleViewHolder createPersonViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.people_row, parent, false);
        return new PeopleViewHolder(view);
    }

    public void bindPerson(final PeopleViewHolder holder, int position) {
        // Items must be non-null PartyMember objects, since a null entry throws on the first field
        // access.
        final PartyMember item = (PartyMember)items.get(position);

            System.out.println("PEOPLEADAPTER:::"+item.firstName);

            holder.name.setText(item.firstName + " " +item.lastName);

            // A role that NetworkUtils.isNumeric accepts is passed through
            // PartyMember.joinRoleNames; any other role text is shown unchanged.
            holder.role.setText((NetworkUtils.isNumeric(item.role)?(PartyMember.joinRoleNames(item.role)): item.role));

        // One circle transform is built per bind and is used by both avatar branches.
        CircleTransform ct = new CircleTransform(activity);

            // Visibility is set in both branches because rows are recycled: a row that once showed
            // initials must hide them when a picture is present.
            if (item.picture != null && !item.picture.equals("")) {
                holder.initial.setVisibility(View.GONE);
                try{

                    Glide.with(activity).load(item.picture).centerCrop().placeholder(R.drawable.default_avatar_1).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{ct}).into(holder.avatar);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.initial.setVisibility(View.VISIBLE);
                try{
                    // With no picture, the local square drawable goes through the same crop and
                    // circle chain, so both kinds of avatar share the round shape.
                    Glide.with(activity).load(Integer.valueOf(R.drawable.square_1)).centerCrop().crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{ct}).into(holder.avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.initial
                        .setText(NetworkUtils.getInitials(item.firstName, item.lastName));
            }

            // Listeners are replaced on every bind so that a recycled row acts on the member it
            // now shows.
            holder.name.setOnClickListener(new PersonClickListener(PeopleAdapter.this, item));
            holder.avatar.setOnClickListener(new PhotoClickListener4(PeopleAdapter.this, item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindPerson((PeopleViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createPersonViewHolder(parent,viewType);
    }

}
