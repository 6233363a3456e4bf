/*
 * Shows the PartyMember invitees of one event in a RecyclerView and removes an invitee on the
 * server. A row's menu opens a popup; its remove item stores the row index in selectedPosition and
 * then calls removeInvite. RemoveInviteRequest reads eventId and that index to build its form
 * body, and RemoveInviteListener drops the same index from items when the request succeeds. Both a
 * failed request and a missing connection show a dialog whose yes button calls removeInvite again,
 * so selectedPosition must not change until the request ends. Each row shows the invitee's photo
 * or, if there is none, initials built from the name.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.CalendarEventActivity;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

public class InviteAdapter extends RecyclerView.Adapter {
    /**
     * PartyMember entries shared with the listeners: RemoveInviteRequest reads from this list and
     * RemoveInviteListener removes from it.
     */
    final ArrayList items;
    final String eventId;
    final CalendarEventActivity activity;
    /**
     * Index of the row being removed. InviteMenuItemListener writes it before calling
     * removeInvite; the request body and the success callback read it later.
     */
    int selectedPosition;

    public InviteAdapter(CalendarEventActivity activity, String eventId, ArrayList items) {
        this.items = items;
        this.eventId = eventId;
        this.activity = activity;
    }

    /**
     * Checks for a connection first. With no connection nothing is sent, and a dialog lets the
     * user try again.
     */
    final void removeInvite() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // If showing the wait layout throws, the exception is printed and the request is still
            // sent.
            try {
                activity.invitesFragment.showWaitLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }

            RemoveInviteRequest request = new RemoveInviteRequest(InviteAdapter.this, Request.Method.POST,
                    "http://server.example/removeInvite.php", new RemoveInviteListener(InviteAdapter.this), new InviteErrorListener(InviteAdapter.this));
            // Queued on the application's shared request queue under the tag "httpRequest"; the
            // response arrives at RemoveInviteListener or InviteErrorListener.
            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
        } else {
            // With no connection, yes calls removeInvite again through InviteRetryListener, which
            // checks the connection again; no does nothing.
            new AlertDialog.Builder(activity)
                    .setTitle("Do you have access to Internet?")
                    .setMessage("Could not access the server. Make sure you have access to Internet then press")
                    .setPositiveButton(android.R.string.yes, new InviteRetryListener(InviteAdapter.this))
                    .setNegativeButton(android.R.string.no, new InviteNegativeListener(InviteAdapter.this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    public InviteViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated without being attached to the parent, because RecyclerView adds the row view
        // itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_row, parent, false);
        return new InviteViewHolder(view);
    }

    public void bindViewHolder(final InviteViewHolder holder, final int position) {
        final PartyMember person = (PartyMember) items.get(position);
        // A null entry binds nothing, so a recycled holder keeps the previous row's texts and
        // listeners.
        if (person != null) {
            holder.name.setText(person.firstName + " " + person.lastName);
            holder.role.setText(person.tagline);
            CircleTransform circle = new CircleTransform(activity);
            // A picture string of 10 or fewer characters after trimming counts as no picture. In
            // that case a circular square_1 placeholder and the initials view are shown instead.
            if (person.picture.trim().length() > 10) {
                Glide.with(activity).load(person.picture).centerCrop().crossFade()
                        .transform(circle).into(holder.photo);
                    holder.initial.setVisibility(View.GONE);
            } else {
                Glide.with(activity).load(R.drawable.square_1).centerCrop().crossFade()
                        .transform(circle).into(holder.photo);
                    holder.initial.setVisibility(View.VISIBLE);
                // No picture: show initials built from the name instead
                try {
                    String initials = "";
                    // An empty first name skips straight to the last-name letter below. Otherwise
                    // the first name is trimmed, and the trimmed value is written back into the
                    // PartyMember.
                    if (!person.firstName.equals("")) {
                        person.firstName = person.firstName.trim();
                        // If the first name starts with "+" and the last name holds text in
                        // parentheses, initials come from the first one or two words inside the
                        // parentheses. For example, "(Ann Lee)" gives "AL" before the last-name
                        // step runs.
                        if (person.lastName.contains(")") && person.lastName.contains("(") && person.firstName.startsWith("+")) {
                            try {
                                String s = person.lastName.substring(person.lastName.indexOf("(") + 1, person.lastName.indexOf(")"));
                                String[] fs = s.split(" ");
                                initials = person.firstName.substring(0, 1).toUpperCase();
                                initials = fs[0].substring(0, 1).toUpperCase();
                                if (fs.length > 1)
                                    initials = initials + fs[1].substring(0, 1).toUpperCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (person.firstName.contains(")") && person.firstName.contains("(") && person.firstName.startsWith("+")) {
                                // If the first name itself holds the parentheses, the first letter
                                // of the first name is set first. When there is no second word,
                                // the exception at fs[1] leaves that letter in place.
                                String s = person.firstName.substring(person.firstName.indexOf("("), person.firstName.indexOf(")"));
                                String[] fs = s.split(" ");
                                initials = person.firstName.substring(0, 1).toUpperCase();
                                try {
                                    initials = fs[0].substring(0, 1).toUpperCase() + fs[1].substring(0, 1).toUpperCase();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // For a first name of several words, the first letters of its
                                // first two words are used: "Mary Ann" gives "MA".
                                if (person.firstName.contains(" ")) {
                                    String s[] = person.firstName.split(" ");
                                    initials = person.firstName.substring(0, 1).toUpperCase();
                                    try {
                                        initials = s[0].substring(0, 1).toUpperCase() + s[1].substring(0, 1).toUpperCase();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // For a one-word first name, only its first letter is used:
                                    // "John" gives "J".
                                    initials = person.firstName.substring(0, 1).toUpperCase();
                                }
                            }
                        }
                    }
                    // The first letter of a non-empty last name is always added. "John" with "Doe"
                    // gives "JD", and "Mary Ann" with "Lee" gives "MAL".
                    if (!person.lastName.equals(""))
                        initials = initials + person.lastName.substring(0, 1).toUpperCase();
                    // When both names yield nothing, for example both are empty, the fixed text
                    // "BB" is shown.
                    if (initials.trim().length() == 0) {
                        initials = "BB";
                    }
                    holder.initial.setText(initials);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // New listeners are created on every bind, so each one holds the person currently
            // shown in this holder.
            holder.name.setOnClickListener(new OpenSearchResultListener(InviteAdapter.this, person));
            holder.photo.setOnClickListener(new OpenPhotoListener(InviteAdapter.this, person));

            // The position is taken at bind time; InviteMenuOpener later copies it into
            // selectedPosition.
            holder.menuButton.setOnClickListener(new InviteMenuOpener(InviteAdapter.this, holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder returns only InviteViewHolder instances.
        bindViewHolder((InviteViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
