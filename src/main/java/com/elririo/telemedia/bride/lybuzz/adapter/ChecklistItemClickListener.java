/*
 * Click handler for a checklist row's CheckBox that sends the box's new state to the server and
 * copies it into the adapter's item list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.elririo.telemedia.bride.lybuzz.model.ChecklistItem;

import java.util.ArrayList;

class ChecklistItemClickListener implements View.OnClickListener {
    final ChecklistAdapter adapter;
    final CheckBox box;
    final int childPos;
    final int groupPos;
    final String title;

    ChecklistItemClickListener(ChecklistAdapter adapter, String title, CheckBox box, int groupPos, int childPos) {
        this.adapter = adapter;
        this.title = title;
        this.box = box;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    @Override
    public void onClick(View view) {
        // The box has already toggled when the click arrives, so isChecked is the new state; it is
        // sent as "T" or "F" and then written to the item at the stored positions so later binds
        // show it.
        adapter.updateChecklist(title, box.isChecked() ? "T" : "F");
        ((ChecklistItem) ((ArrayList) adapter.children.elementAt(groupPos)).get(childPos)).setChecked(box.isChecked() ? "T" : "F");
    }
}
