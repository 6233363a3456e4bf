/*
 * Holds the views of one people_row invite row, looked up once per inflated view so that binding
 * does not call findViewById again. Typefaces come from static fonts on BridelyBuzzApplication and
 * are set here only once per view.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class InviteViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView role;
    public final ImageView photo;
    public final ImageButton menuButton;
    public final TextView initial;

    public InviteViewHolder(final View view) {
        super(view);
        this.name = (TextView) view.findViewById(R.id.p1_name);
        this.name.setTypeface(BridelyBuzzApplication.fontThin);
        this.role = (TextView) view.findViewById(R.id.p1_role);
        this.role.setTypeface(BridelyBuzzApplication.fontRegular);
        this.photo = (ImageView) view.findViewById(R.id.p1);
        // InviteAdapter shows this view only when the invitee has no usable picture, and sets the
        // initials text in it.
        this.initial = (TextView) view.findViewById(R.id.p1_initial);
        this.initial.setTypeface(BridelyBuzzApplication.fontThin);
        // InviteMenuOpener anchors its PopupMenu to this button.
        this.menuButton = (ImageButton) view.findViewById(R.id.menu);
    }
}
