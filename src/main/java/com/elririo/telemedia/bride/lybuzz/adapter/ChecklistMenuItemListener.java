/*
 * Handles choices from a checklist row's popup menu: one entry opens the event screen for the
 * item, and another deletes the item on the server and removes it from the list at once.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.AddEvent;
import com.elririo.telemedia.bride.lybuzz.R;

import java.util.ArrayList;

class ChecklistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final ChecklistMenuClickListener menuHolder;
    final String title;

    ChecklistMenuItemListener(ChecklistMenuClickListener menuHolder, String title) {
        this.menuHolder = menuHolder;
        this.title = title;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add_to_calendar:
                // Opens AddEvent with the adapter's wedding id under "weddingID" and the item
                // description under "desc".
                Intent intent = new Intent(menuHolder.adapter.activity,AddEvent.class);
                intent.putExtra("weddingID",menuHolder.adapter.weddingId);
                intent.putExtra("desc",menuHolder.item.getDescription());
                menuHolder.adapter.activity.startActivity(intent);
                break;
            case R.id.checklist_delete:
                // The delete request is only queued; the row is removed from the local list and
                // the list redrawn immediately, whatever the server later replies.
                menuHolder.adapter.deleteChecklist(title);
                ((ArrayList) menuHolder.adapter.children.elementAt(menuHolder.groupPos)).remove(menuHolder.childPos);
                menuHolder.adapter.notifyDataSetChanged();
                break;


            default:
                break;
        }
        // Returns true for every entry, unknown ids included, marking the click as handled.
        return true;
    }
}
