/*
 * Feeds an expandable checklist: headers come from a list of strings, and children come from a
 * Vector whose i-th element is an ArrayList of ChecklistItem for group i. Each row is a CheckBox
 * showing the item text, checked when its stored flag ends in "T". Clicking the box sends the new
 * state to the server and mirrors it into the local item through ChecklistItemClickListener, and a
 * menu button opens a per-row popup. Deletes and updates go into the shared Volley queue under the
 * "httpRequest" tag, with SuccessListener and ChecklistErrorListener handling results.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.ChecklistItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ChecklistAdapter extends BaseExpandableListAdapter {

    final Activity activity;
    /**
     * Element i must be an ArrayList of ChecklistItem for group i; ChecklistItemClickListener and
     * ChecklistMenuItemListener read and change these lists directly.
     */
    final Vector children;
    private final List groups;
    final String weddingId;

    public ChecklistAdapter(Activity activity, List groups, Vector children, String weddingId) {
        this.activity = activity;
        this.groups = groups;
        this.children = children;
        this.weddingId = weddingId;
    }

    /**
     * Posts the item id to the delete endpoint; the menu listener removes the row locally right
     * after queueing, without waiting for the reply.
     */
    final void deleteChecklist(String id) {
        WeddingItemRequest request = new WeddingItemRequest(this, Request.Method.POST, "https://api.weddingplanner.example/deleteChecklist.php", new SuccessListener(this), new ChecklistErrorListener(this), id);
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }

    /**
     * Sends the item id with a flag of "T" or "F"; UpdateChecklistRequest adds this adapter's
     * wedding id as a form field.
     */
    final void updateChecklist(String id, String checked) {
        System.out.println("CHECKED:::" + checked);
        UpdateChecklistRequest request = new UpdateChecklistRequest(this, Request.Method.POST, "https://api.weddingplanner.example/updateChecklist2.php", new SuccessListener(this), new ChecklistErrorListener(this), id, checked);
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }


    @Override
    public Object getChild(int i, int i2) {
        return ((ArrayList) children.elementAt(i)).get(i2);
    }

    @Override
    public long getChildId(int i, int i2) {
        // Ids are positions within the group, which change when a row is deleted; hasStableIds
        // returns false to match.
        return (long) i2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean z, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.checklist_row, viewGroup, false);
        }

        final ChecklistItem checklistItem = (ChecklistItem) ((ArrayList) children.elementAt(groupPosition)).get(childPosition);


        if (checklistItem != null) {
            CheckBox textView = (CheckBox) view.findViewById(R.id.checklist_title);
            if (textView != null) {
                textView.setText(checklistItem.getDescription());
                textView.setTypeface(BridelyBuzzApplication.fontRegular);
                // Only a flag ending in "T" shows as checked; any other value, including "F",
                // shows unchecked.
                textView.setChecked(checklistItem.getChecked().endsWith("T"));
                final String title = checklistItem.getId();
                // Listeners are set on every bind, so a recycled row reports the id and positions
                // of the item it now shows.
                textView.setOnClickListener(new ChecklistItemClickListener(this, title, textView, groupPosition, childPosition));
                textView.setOnCheckedChangeListener(new ChecklistCheckedListener(this));


            }
        }
        ImageButton menu = (ImageButton) view.findViewById(R.id.menu);
        // The menu listener is bound even when the item is null; the popup then opens without any
        // item actions.
        menu.setOnClickListener(new ChecklistMenuClickListener(this, menu, checklistItem, groupPosition, childPosition));
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        return ((ArrayList) children.elementAt(i)).size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int i) {
        return (long) i;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_group4, viewGroup, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.lblListHeader);
        textView.setTypeface(BridelyBuzzApplication.fontThin);
        textView.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }
}
