/*
 * Opens a popup menu on a group header's icon, choosing the menu from the group's index and how
 * many people it holds. PeopleExpandableAdapter attaches one of these to each header in
 * getGroupView. Menu item clicks go to RowMenuListener, which is given this listener so it can
 * read the index, anchor and adapter.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.R;

import java.util.ArrayList;

class GroupMenuClickListener implements View.OnClickListener {
	final int groupIndex;
	final ImageView anchor;
	final PeopleExpandableAdapter adapter;

	GroupMenuClickListener(PeopleExpandableAdapter peopleExpandableAdapter, ImageView iconView, int i) {
		adapter = peopleExpandableAdapter;
		anchor = iconView;
		groupIndex = i;
	}

	@Override
	public void onClick(View roundedImg) {
		PopupMenu roundedImgmenu = new PopupMenu(adapter.activity, anchor );
		// Groups 0 to 3 get the add-member menu only while they are empty, and groups from index 4
		// up always get the remove-group menu. A group below 4 that has people inflates nothing,
		// but getGroupView hides the icon in that case.
		if (groupIndex < 4 && ((ArrayList) adapter.childrenByGroup.get(groupIndex)).size() == 0) {
			MenuInflater inflater = roundedImgmenu.getMenuInflater();
			inflater.inflate(R.menu.popup_add_member_menu, roundedImgmenu.getMenu());
		} else if (groupIndex > 3) {
			MenuInflater inflater = roundedImgmenu.getMenuInflater();
			inflater.inflate(R.menu.popup_remove_group_menu, roundedImgmenu.getMenu());
		}
		roundedImgmenu.setOnMenuItemClickListener(new RowMenuListener(this));
		roundedImgmenu.show();
	}
}
