/*
 * Adapts parallel lists of group titles and wedding lists to an expandable list. Group rows show a
 * title in the regular font. Child rows are built by delegating to WeddingProfileAdapter, then the
 * create button of blank weddings is adjusted. Whether the adapter was given a fragment decides if
 * that button is wired to StartWeddingClickListener or hidden. titles and groups are stored as
 * given, not copied, so the caller's lists are what the views read.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingListFragment2;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Weddings grouped under titles (own, friends', contacts'): each group is the Wedding3 list at the
 * same index of groups. A blank Wedding3 (active) stands for "no wedding yet"; in a profile's list
 * (WeddingListFragment2) its button starts creating one.
 */
public class WeddingListAdapter extends BaseExpandableListAdapter {

    final Context context;
    final WeddingListFragment2 fragment;
    /**
     * Index i of titles names the group whose weddings are at index i of groups.
     */
    private final List titles;
    /**
     * Each element must be an ArrayList of Wedding3, because the casts below assume it and would
     * throw ClassCastException otherwise.
     */
    private final Vector groups;

    public WeddingListAdapter(Context context, List titles, Vector groups) {
        // Leaves fragment null, so blank weddings shown through this adapter get their create
        // button hidden.
        this(context, titles, groups, null);
    }

    public WeddingListAdapter(Context context, List titles, Vector groups, WeddingListFragment2 fragment) {
        this.context = context;
        this.titles = titles;
        this.groups = groups;
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        // The smaller size is used so no group index points past either list; for example, 3
        // titles and 2 groups show 2 groups.
        return Math.min(titles.size(), groups.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((ArrayList) groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((ArrayList) groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, which the expandable list allows because it combines
        // them with the group id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to keep ids across data changes, so positions can serve as ids.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled header view is reused as is, and only its text and typeface are reset below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_group4, parent, false);
        }
        TextView header = (TextView) view.findViewById(R.id.lblListHeader);
        header.setTypeface(BridelyBuzzApplication.fontRegular);
        header.setText((String) titles.get(groupPosition));
        return view;
    }

    /**
     * The row of WeddingProfileAdapter; a blank wedding's create button starts creating one in a
     * profile's list and is hidden elsewhere.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new WeddingProfileAdapter over the group's list is made for every child row, and only
        // its getView is used; passing convertView through lets that adapter recycle the row, and
        // its tag must be a WeddingRowHolder for the cast below.
        View v = new WeddingProfileAdapter(context, R.layout.wedding_profile_row, (ArrayList) groups.get(groupPosition))
                .getView(childPosition, convertView, parent);
        // Only rows whose wedding is active have their create button changed; other rows keep the
        // button state that the row setup gave them.
        if (((Wedding3) getChild(groupPosition, childPosition)).active) {
            Button createButton = ((WeddingRowHolder) v.getTag()).createButton;
            if (fragment != null) {
                createButton.setOnClickListener(new StartWeddingClickListener(this));
            } else {
                createButton.setVisibility(View.GONE);
            }
        }
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
