package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingListFragment2;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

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
    private final List titles;
    private final Vector groups;

    public WeddingListAdapter(Context context, List titles, Vector groups) {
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
            view = LayoutInflater.from(context).inflate(R.layout.list_group4, parent, false);
        }
        TextView header = (TextView) view.findViewById(R.id.lblListHeader);
        header.setTypeface(BridelyBuzzApplication.fontRegular);
        header.setText((String) titles.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;
        WeddingRowHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.wedding_profile_row, parent, false);
            holder = new WeddingRowHolder();
            holder.title = (TextView) v.findViewById(R.id.wedding_title);
            holder.picture = (ImageView) v.findViewById(R.id.wedding_picture);
            holder.date = (TextView) v.findViewById(R.id.wedding_date);
            holder.names = (TextView) v.findViewById(R.id.b_n_g);
            holder.startLabel = (TextView) v.findViewById(R.id.start_wedding);
            holder.createButton = (Button) v.findViewById(R.id.create);
            holder.initial = (TextView) v.findViewById(R.id.p1_initial);
            holder.title.setTypeface(BridelyBuzzApplication.fontThin);
            holder.initial.setTypeface(BridelyBuzzApplication.fontThin);
            v.setTag(holder);
        } else {
            holder = (WeddingRowHolder) v.getTag();
        }
        Wedding3 wedding = (Wedding3) getChild(groupPosition, childPosition);
        if (wedding.active) {
            holder.title.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);
            holder.names.setVisibility(View.GONE);
            holder.picture.setVisibility(View.GONE);
            holder.initial.setVisibility(View.GONE);
            holder.startLabel.setVisibility(View.VISIBLE);
            if (fragment != null) {
                holder.createButton.setVisibility(View.VISIBLE);
                holder.createButton.setOnClickListener(new StartWeddingClickListener(this));
            } else {
                holder.createButton.setVisibility(View.GONE);
            }
        } else {
            holder.startLabel.setVisibility(View.GONE);
            holder.createButton.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.VISIBLE);
            holder.names.setVisibility(View.VISIBLE);
            holder.picture.setVisibility(View.VISIBLE);
            holder.title.setText(wedding.getName());
            holder.date.setText(wedding.getDate().equals("0000-00-00") ? "" : wedding.getDate());
            if (wedding.getSecondaryName().trim().length() == 0 || wedding.getPrimaryName().trim().length() == 0)
                holder.names.setText(wedding.getSecondaryName() + wedding.getPrimaryName());
            else
                holder.names.setText(wedding.getSecondaryName() + " and " + wedding.getPrimaryName());
            CircleTransform circle = new CircleTransform(context);
            try {
                if (wedding.getPicture().trim().length() != 0) {
                    holder.initial.setVisibility(View.GONE);
                    Glide.with(context).load(wedding.getPicture()).centerCrop().placeholder(R.drawable.default_avatar_1)
                            .transform(circle).into(holder.picture);
                } else {
                    holder.initial.setVisibility(View.VISIBLE);
                    holder.initial.setText(NetworkUtils.getInitials(wedding.getSecondaryName(), wedding.getPrimaryName()));
                    Glide.with(context).load(R.drawable.square_1).centerCrop().transform(circle).into(holder.picture);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
