/*
 * Holds the name, role, avatar and initials views of one people row, found once when the row is
 * created. Fonts are applied here so that binding only has to set content.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class PeopleViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView role;
    public ImageView avatar;
    public TextView initial;

    public PeopleViewHolder(final View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.p1_name);
        name.setTypeface(BridelyBuzzApplication.fontThin);

        role = (TextView) view.findViewById(R.id.p1_role);
        role.setTypeface(BridelyBuzzApplication.fontRegular);

        // The avatar gets no font; the initials label sits with it and is shown or hidden by the
        // adapter on each bind.
        avatar = (ImageView) view.findViewById(R.id.p1);
        initial = (TextView) view.findViewById(R.id.p1_initial);

        initial.setTypeface(BridelyBuzzApplication.fontThin);
    }
}
