/*
 * Feeds an expandable list of people. Group headers come from a list of names, and each group's
 * rows come from the matching ArrayList inside a Vector of children. Each row is bound from a
 * PartyMember through a recycled PeopleRowHolder, and fresh click listeners are attached on every
 * bind for the name, the whole row, the photo, and the menu or invite button. Those listeners
 * reach back into this adapter's package-private activity, children and fragment fields to show
 * dialogs, start activities, and call friend or message methods on whichever of the two fragments
 * was given.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.fragment.FriendsListFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.FriendsListFragment2;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PeopleListAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows and, through the listeners, to show dialogs and start activities.
     */
    final Activity activity;
    /**
     * Header entries; getGroupView casts each one to String.
     */
    private final List groups;
    /**
     * Element i must be an ArrayList of PartyMember rows for group i. The popup menu removes
     * unfriended people from these lists directly.
     */
    final Vector children;
    /**
     * Only one of this field and friendsFragment is set, depending on the constructor used.
     * Listeners test friendsFragment for null to pick between them.
     */
    FriendsListFragment contactsFragment;
    FriendsListFragment2 friendsFragment;
    /**
     * Compared with BridelyBuzzApplication.defaultId to decide whether rows get the menu and
     * invite controls.
     */
    private final String listType;

    /**
     * Contacts form of the adapter: friendsFragment stays null, so listeners call this fragment.
     */
    public PeopleListAdapter(Activity act, List groups, Vector children, FriendsListFragment fragment, String type) {
        this.activity = act;
        this.groups = groups;
        this.children = children;
        this.contactsFragment = fragment;
        this.listType = type;
    }

    /**
     * Friends form of the adapter: contactsFragment stays null, so listeners call this fragment
     * first.
     */
    public PeopleListAdapter(Activity act, List groups, Vector children, FriendsListFragment2 fragment, String type) {
        this.activity = act;
        this.groups = groups;
        this.children = children;
        this.friendsFragment = fragment;
        this.listType = type;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Reads the same Vector element as getChildrenCount; a position outside either collection
        // throws the standard index exception.
        return ((ArrayList) children.elementAt(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PeopleRowHolder holder;

        // The row is inflated and its views looked up only once. Later binds reuse the holder
        // stored as the view's tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.people_row, parent, false);

            holder = new PeopleRowHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.p1_name);
            holder.nameView.setTypeface(BridelyBuzzApplication.fontThin);
            holder.roleView = (TextView) convertView.findViewById(R.id.p1_role);
            holder.roleView.setTypeface(BridelyBuzzApplication.fontRegular);
            holder.photoView = (ImageView) convertView.findViewById(R.id.p1);
            holder.menuButton = (ImageButton) convertView.findViewById(R.id.menu);
            holder.inviteButton = (Button) convertView.findViewById(R.id.invite_btn);
            holder.inviteTextView = (TextView) convertView.findViewById(R.id.invite_txt);
            holder.initialView = (TextView) convertView.findViewById(R.id.p1_initial);
            holder.initialView.setTypeface(BridelyBuzzApplication.fontThin);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.bg_layout);

            convertView.setTag(holder);
        } else {
            holder = (PeopleRowHolder) convertView.getTag();
        }

        // The cast assumes every child entry is a PartyMember.
        final PartyMember person = (PartyMember) ((ArrayList) children.elementAt(groupPosition)).get(childPosition);

        if (person != null) {
            holder.nameView.setText(person.firstName+" "+person.lastName);

            // When both names are blank the phone number is shown instead; for example, empty
            // first and last names join to a single space, which trims to length 0.
            if ((person.firstName+" "+person.lastName).trim().length()==0) {
                holder.nameView.setText(person.tel);
            }

            String roleStr = person.tagline;

            // The tagline must be non-null; a blank tagline is replaced by a fixed default line.
            if (roleStr.trim().length() == 0) {
                roleStr = "Loving Bride.ly Buzz";
            }

            holder.roleView.setText(roleStr);

            // Only lists whose type equals defaultId show the menu or invite controls.
            if (listType.equals(BridelyBuzzApplication.defaultId)) {
                // An active entry is drawn as an invite row: name, role, photo and menu are
                // hidden, and only the invite button and its text show.
                if (person.active) {
                    holder.nameView.setVisibility(View.GONE);
                    holder.roleView.setVisibility(View.GONE);
                    holder.photoView.setVisibility(View.GONE);
                    holder.menuButton.setVisibility(View.GONE);
                    holder.inviteButton.setVisibility(View.VISIBLE);
                    holder.inviteTextView.setVisibility(View.VISIBLE);
                    holder.inviteButton.setOnClickListener(new InviteClickListener(this));
                } else {
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.roleView.setVisibility(View.VISIBLE);
                    holder.photoView.setVisibility(View.VISIBLE);
                    holder.menuButton.setVisibility(View.VISIBLE);
                    holder.inviteButton.setVisibility(View.GONE);
                    holder.inviteTextView.setVisibility(View.GONE);

                    // New listeners are made on each bind because a recycled view may now show
                    // another person; this one captures the current person and positions.
                    holder.menuButton.setOnClickListener(new PopupMenuClickListener(this, holder, person, groupPosition, childPosition));
                }
            } else {
                // Lists of any other type never show the menu or invite controls.
                holder.menuButton.setVisibility(View.GONE);
                holder.inviteButton.setVisibility(View.GONE);
                holder.inviteTextView.setVisibility(View.GONE);
            }

            // One circular transform per bind, used by whichever image branch runs.
            CircleTransform mTransformation = new CircleTransform(this.activity);

            // With no picture URL the row shows initials over a fixed drawable; otherwise the URL
            // is loaded with a default avatar shown until the image arrives.
            if (person.picture.equals("")) {
                holder.initialView.setVisibility(View.VISIBLE);
                
                try {
                    // Exceptions from making initials or loading images are printed and swallowed,
                    // so one bad row does not stop the list from drawing.
                    holder.initialView.setText(NetworkUtils.getInitials(person.firstName, person.lastName));
                    try {
                        Glide.with(this.activity).load(R.drawable.square_1).centerCrop().crossFade().transform(new BitmapTransformation[]{mTransformation}).into(holder.photoView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.initialView.setVisibility(View.GONE);
                
                try {
                    Glide.with(this.activity).load(person.picture).centerCrop().placeholder(R.drawable.default_avatar_1).crossFade().transform(new BitmapTransformation[]{mTransformation}).into(holder.photoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Name and row both receive the group position as their row type, so the two listeners
            // act alike; the photo listener opens the full picture instead.
            holder.nameView.setOnClickListener(new NameClickListener(this, person, groupPosition, holder));
            holder.rowLayout.setOnClickListener(new RowClickListener(this, person, groupPosition, holder));
            holder.photoView.setOnClickListener(new PhotoClickListener2(this, person));
        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return ((ArrayList) children.elementAt(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // The header text is the group entry cast to String.
        String groupName = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new header view is inflated only when no recycled view is offered.
            convertView = inflater.inflate(R.layout.list_group4, parent, false);
        }

        TextView txt = (TextView) convertView.findViewById(R.id.lblListHeader);
        txt.setTypeface(BridelyBuzzApplication.fontThin);
        txt.setText(groupName);

        return convertView;
    }

    public boolean hasStableIds() {
        // Returns false because ids are positions, which shift when a child is removed.
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every row is selectable, so taps reach the row listeners.
        return true;
    }
}
