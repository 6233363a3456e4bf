/*
 * Opens the team-member popup menu on a row's menu icon and passes item clicks to
 * PersonMenuItemClickListener. It keeps the adapter, the row holder, the person and that person's
 * group and child positions as captured at bind time, and the item handler reads them to message
 * or remove the person.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class PersonMenuClickListener implements View.OnClickListener {
	final PartyMember person;
	final RowViews holder;
	final int groupIndex, childIndex;
	final PeopleExpandableAdapter adapter;

	PersonMenuClickListener(PeopleExpandableAdapter a, RowViews h, PartyMember p, int g, int c) {
		adapter = a;
		holder = h;
		person = p;
		groupIndex = g;
		childIndex = c;
	}

	@Override
	public void onClick(View v) {
		PopupMenu popup = new PopupMenu(adapter.activity, holder.picView);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.popup_team_menu, popup.getMenu());
		popup.setOnMenuItemClickListener(new PersonMenuItemClickListener(this));
		popup.show();
	}
}
