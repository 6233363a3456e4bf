/*
 * Item-click handler for the wedding chooser dialog. The tapped position indexes the same weddings
 * list the dialog shows, the chosen wedding's id opens AddEvent, and then the fragment's dialog is
 * dismissed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

class WeddingItemClickListener implements AdapterView.OnItemClickListener {
    final TodoListFragment owner;
    final ArrayList items;

    WeddingItemClickListener(TodoListFragment todolistfragment, ArrayList arraylist) {
        owner = todolistfragment;
        items = arraylist;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        owner.startAddEvent(((Wedding3)items.get(position)).getWeddingId());
        owner.dialog.dismiss();
    }
}
