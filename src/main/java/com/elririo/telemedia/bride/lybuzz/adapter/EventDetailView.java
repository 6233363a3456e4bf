/*
 * Binds the calendar's grouped Wedding events to an expandable list: titles and groups are
 * parallel, so title i labels the ArrayList at groups index i. Each child row is rebound in full
 * every time because rows are recycled, and every button gets a new listener object holding this
 * adapter and the row's event. The comment flow shares state: showCommentDialog stores the dialog
 * and its input here, and AddEventCommentRequest later reads the text from commentInput.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;
import com.elririo.telemedia.bride.lybuzz.util.ImageLoadListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The calendar's event list: one group per title (past, this week, upcoming, other), each holding
 * the Wedding events of the matching list in groups. A row shows the event's name, time, venue and
 * owner, up to five invitees, and buttons to comment, open the map and (for the event's owner)
 * invite people or delete the event.
 */
public class EventDetailView extends BaseExpandableListAdapter {

    /**
     * The row listeners use this, for example as the context of the popup menu and of the network
     * check.
     */
    Activity activity;
    Dialog dialog;
    /**
     * Points at the input of the most recently opened comment dialog; opening another dialog
     * replaces it.
     */
    EditText commentInput;
    private final List titles;
    private final Vector groups;
    private final ImageLoadListener loader;
    /**
     * Compared with each event's owner; when null, no row shows the owner menu.
     */
    private final String userId;

    public EventDetailView(Activity activity, List titles, Vector groups, ImageLoadListener loader, String userId) {
        this.activity = activity;
        this.titles = titles;
        this.groups = groups;
        this.loader = loader;
        this.userId = userId;
    }

    /**
     * Asks for a comment on the event; its post button sends it.
     */
    final void showCommentDialog(String eventId) {
        dialog = new Dialog(activity);
        // Clears the default window background so it does not show around the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.comment_dialog);
        commentInput = (EditText) dialog.findViewById(R.id.post_comment);
        Button postButton = (Button) dialog.findViewById(R.id.post_btn);
        postButton.setOnClickListener(new AddCommentListener(this, eventId));
        dialog.show();
    }

    private void loadAvatar(String url, ImageView view) {
        try {
            // Null or blank URLs go straight to the default avatar, since Picasso rejects an empty
            // path.
            if (url != null && url.trim().length() != 0) {
                // The placeholder shows while loading and also replaces a failed load; the image
                // passes through loader as a Picasso transformation before display.
                Picasso.with(activity).load(url).transform(loader).placeholder(R.drawable.default_avatar_1)
                        .error(R.drawable.default_avatar_1).into(view);
            } else {
                view.setImageResource(R.drawable.default_avatar_1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every element of groups must be an ArrayList, or this cast throws.
        return ((ArrayList) groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((ArrayList) groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so they carry no identity once the
        // lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_group4, parent, false);
        }
        TextView header = (TextView) view.findViewById(R.id.lblListHeader);
        // Example: the title "This week" with three events reads "This week (3)".
        header.setText(titles.get(groupPosition) + " (" + getChildrenCount(groupPosition) + ")");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row keeps the state of the event it showed before, so every view and listener
        // below is set again for this item.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.event_detail_row, parent, false);
        }
        Wedding item = (Wedding) getChild(groupPosition, childPosition);

        ((TextView) view.findViewById(R.id.event_row_title)).setText(item.getName());
        ((TextView) view.findViewById(R.id.event_row_time)).setText(item.getDisplayDate());
        TextView venueView = (TextView) view.findViewById(R.id.event_row_venue);
        venueView.setText(item.getLocationDesc());
        TextView ownerView = (TextView) view.findViewById(R.id.event_row_owner);
        ownerView.setText(item.getOwnerName());
        ownerView.setOnClickListener(new SearchByIdClickListener(this, item));
        ImageView ownerPicture = (ImageView) view.findViewById(R.id.event_row_owner_pic);
        loadAvatar(item.getProfile(), ownerPicture);
        ownerPicture.setOnClickListener(new PhotoClickListener(this, item));

        int[] inviteeViews = {R.id.event_row_invitee1, R.id.event_row_invitee2, R.id.event_row_invitee3,
                R.id.event_row_invitee4, R.id.event_row_invitee5};
        ArrayList invites = item.getInvites();
        for (int i = 0; i < inviteeViews.length; i++) {
            ImageView invitee = (ImageView) view.findViewById(inviteeViews[i]);
            // Example: with two invites, slots 1 and 2 show avatars and slots 3 to 5 are hidden,
            // their old listeners cleared.
            if (invites != null && i < invites.size()) {
                invitee.setVisibility(View.VISIBLE);
                loadAvatar(((PartyMember) invites.get(i)).picture, invitee);
            } else {
                invitee.setVisibility(View.GONE);
                invitee.setOnClickListener(null);
            }
        }
        // A slot gets its click listener only when that invitee exists, matching the visibility
        // set above.
        if (invites != null) {
            if (invites.size() > 0) view.findViewById(R.id.event_row_invitee1).setOnClickListener(new VendorOneClickListener(this, item));
            if (invites.size() > 1) view.findViewById(R.id.event_row_invitee2).setOnClickListener(new ResultClickListener(this, item));
            if (invites.size() > 2) view.findViewById(R.id.event_row_invitee3).setOnClickListener(new VendorThreeClickListener(this, item));
            if (invites.size() > 3) view.findViewById(R.id.event_row_invitee4).setOnClickListener(new VendorFourClickListener(this, item));
            if (invites.size() > 4) view.findViewById(R.id.event_row_invitee5).setOnClickListener(new VendorFiveClickListener(this, item));
        }

        view.findViewById(R.id.event_row_comment).setOnClickListener(new EventCommentClickListener(this, item));
        view.findViewById(R.id.event_row_map).setOnClickListener(new MapClickListener(this, item));
        View menuButton = view.findViewById(R.id.event_row_menu);
        // Only the event's owner sees the invite/delete menu; a null owner never matches.
        if (userId != null && userId.equals(item.getOwner())) {
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setOnClickListener(new EventMenuOpenListener(this, item));
        } else {
            // Hidden without clearing its listener, which cannot fire while the view is GONE.
            menuButton.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True so that taps on an event row reach the list's child click handling.
        return true;
    }
}
