/*
 * Backs an expandable list of vendors: groups holds header strings, and childItems holds at the
 * same index an ArrayList of Vendor objects for that group, so both must have an entry for every
 * group index. getGroupView draws a header and shows or hides its menu icon. getChildView reuses
 * rows through a VendorRowViews tag and shows a circular picture or the vendor's initials. It also
 * attaches a VendorDialogListener that opens a details dialog. Ids are plain positions and
 * hasStableIds returns false, so ids do not follow items that move.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Vendor;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class VendorListAdapter extends BaseExpandableListAdapter {
    private final List groups;
    final Activity activity;
    final Vector childItems;
    /**
     * Latest vendor dialog; VendorDialogListener replaces it on every click.
     */
    Dialog dialog;

    public VendorListAdapter(Activity activity, List groups, Vector childItems) {
        this.activity = activity;
        this.groups = groups;
        this.childItems = childItems;
    }

    @Override
    public Object getChild(int gp, int ch) {
        return ((ArrayList) childItems.elementAt(gp)).get(ch);
    }

    @Override
    public long getChildId(int gp, int ch) {
        // A child id is only its position inside the group, so two groups can share ids.
        return ch;
    }

    @Override
    public View getChildView(int gp, final int ch, boolean arg2, View conView, ViewGroup arg4) {

        VendorRowViews viewHolder;
        // Views are looked up and fonts set only when a row is first inflated; recycled rows get
        // their VendorRowViews back from the tag.
        if (conView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            conView = inflater.inflate(R.layout.vendor2_row, arg4, false);
            viewHolder = new VendorRowViews();
            viewHolder.nameView = (TextView) conView.findViewById(R.id.p1_name);
            viewHolder.nameView.setTypeface(BridelyBuzzApplication.fontThin);
            viewHolder.roleView = (TextView) conView.findViewById(R.id.p1_role);
            viewHolder.roleView.setTypeface(BridelyBuzzApplication.fontRegular);
            viewHolder.picView = (ImageView) conView.findViewById(R.id.p1);
            viewHolder.menuView = (ImageView) conView.findViewById(R.id.menu);
            viewHolder.initialView = (TextView) conView.findViewById(R.id.p1_initial);
            viewHolder.initialView.setTypeface(BridelyBuzzApplication.fontThin);
            viewHolder.cardView = (RelativeLayout) conView.findViewById(R.id.card_view);
            conView.setTag(viewHolder);
        } else {
            viewHolder = (VendorRowViews) conView.getTag();
        }

        // A new listener is set on every bind so a recycled row opens the dialog for its current
        // gp and ch, not for the row it showed before.
        viewHolder.cardView.setOnClickListener(new VendorDialogListener(this, gp, ch));

        Vendor vendor = (Vendor) ((ArrayList) childItems.elementAt(gp)).get(ch);
        if (vendor != null) {
            viewHolder.nameView.setText(vendor.getName());
            viewHolder.roleView.setText(vendor.getContact());
            CircleTransform ci = new CircleTransform(activity);
            // An empty picture string means a placeholder drawable plus visible initials;
            // otherwise the picture is loaded and the initials are hidden. Glide errors are
            // printed and the row is still returned.
            if (vendor.getPicture().equals("")) {
                viewHolder.initialView.setVisibility(View.VISIBLE);
                try {
                    Glide.with(activity).load(Integer.valueOf(R.drawable.square_1)).centerCrop().crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{ci}).into(viewHolder.picView);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    String initial = "";
                    if (!vendor.getName().equals("")) {
                        // Trimming is written back through setName, so the Vendor's stored name
                        // changes as well.
                        vendor.setName(vendor.getName().trim());
                        if (vendor.getName().contains(" ")) {
                            String[] parts = vendor.getName().split(" "); // split user name by a white space

                            initial = vendor.getName().substring(0, 1).toUpperCase(); // grab the first character of the first name

                            try {
                                // For "Anna Lee" this gives "AL". With two spaces between the
                                // words, parts[1] is empty, substring throws, and the single
                                // initial "A" set above stays.
                                initial = parts[0].substring(0, 1).toUpperCase() + parts[1].substring(0, 1).toUpperCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {

                            String firstInitial = vendor.getName().substring(0, 1).toUpperCase(); // grab the first character of the first name
                            initial = firstInitial;
                        }


                    }
                    // An empty name leaves initial empty, so it shows "BB".
                    if (initial.trim().length() == 0)
                        initial = "BB";

                    viewHolder.initialView.setText(initial);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                viewHolder.initialView.setVisibility(View.GONE);
                try {
                    Glide.with(activity).load(vendor.getPicture()).centerCrop().crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{ci}).into(viewHolder.picView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return conView;
    }

    @Override
    public int getChildrenCount(int gp) {
        // Throws if childItems has no entry for gp, which is why childItems must line up with
        // groups.
        return ((ArrayList) childItems.elementAt(gp)).size();
    }

    @Override
    public Object getGroup(int gp) {
        return groups.get(gp);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int gp) {
        return gp;
    }

    @Override
    public View getGroupView(final int gp, boolean isExpanded, View conView, ViewGroup arg3) {
        final String headTitle = (String) getGroup(gp);
        if (conView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            conView = inflater.inflate(R.layout.team_list_group, arg3, false);
        }

        TextView tv = (TextView) conView.findViewById(R.id.lblListHeader);
        tv.setTypeface(BridelyBuzzApplication.fontThin);
        tv.setText(headTitle);
        ImageView menuView = (ImageView) conView.findViewById(R.id.menu);

        // The menu is hidden only for the first four groups when they have vendors. For example,
        // group 2 with three vendors hides it, an empty group 1 shows it, and group 5 always shows
        // it.
        if (gp < 4 && ((ArrayList) childItems.get(gp)).size() > 0)
            menuView.setVisibility(View.GONE);
        else menuView.setVisibility(View.VISIBLE);

        return conView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int g, int c) {
        // Every child is selectable, which lets the card's click listener run.
        return true;
    }
}
