/*
 * Caches the name, role, initials and picture views of one party member row and sets their
 * typefaces once, so each bind in DiggAdapter only sets text, visibility and images.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class DiggViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;
    public final TextView role;
    public final TextView initial;
    public final ImageView picture;

    /**
     * Each lookup expects its id in the digg_row layout; a missing id gives null and the
     * setTypeface call on it throws.
     */
    public DiggViewHolder(View itemView) {
        super(itemView);

        name = (TextView)itemView
                .findViewById(R.id.p1_name);
        name.setTypeface(BridelyBuzzApplication.fontThin);

        role = (TextView)itemView
                .findViewById(R.id.p1_role);
        initial = (TextView)itemView.findViewById(R.id.p1_initial);
        initial.setTypeface(BridelyBuzzApplication.fontThin);
        role.setTypeface(BridelyBuzzApplication.fontRegular);

        picture = (ImageView)itemView
                .findViewById(R.id.p1);
    }
}
