/*
 * Opens a checklist row's popup menu on its menu button and wires the menu actions only when the
 * row has an item. The positions and item stored here are read by ChecklistMenuItemListener.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageButton;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.ChecklistItem;

class ChecklistMenuClickListener implements View.OnClickListener {
    final ChecklistAdapter adapter;
    final ImageButton button;
    final int childPos;
    /**
     * Kept for ChecklistMenuItemListener, which removes the row at these positions on delete.
     */
    final int groupPos;
    /**
     * May be null for a row without an item; ChecklistMenuItemListener also reads its description.
     */
    final ChecklistItem item;

    ChecklistMenuClickListener(ChecklistAdapter adapter, ImageButton imageButton, ChecklistItem checklistItem, int groupPos, int childPos) {
        this.adapter = adapter;
        this.button = imageButton;
        this.item = checklistItem;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.activity, button);
        popupMenu.getMenuInflater().inflate(R.menu.popup_checklist_menu, popupMenu.getMenu());
        if (item != null) {
            // With no item no listener is set, so choosing an entry does nothing.
            final String title =  item.getId();
            popupMenu.setOnMenuItemClickListener(new ChecklistMenuItemListener(this, title));
        }
        popupMenu.show();
    }
}
