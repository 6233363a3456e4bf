/*
 * Shows a popup menu anchored at the row's menu button, with items chosen by the person's type.
 * Item taps go to PopupMenuItemClickListener, which reads this object's adapter, holder, person
 * and group position.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class PopupMenuClickListener implements View.OnClickListener {
    final PeopleListAdapter adapter;
    final PeopleRowHolder holder;
    final PartyMember person;
    /**
     * Group of the bound row; the item handler uses it to find the list the person is removed
     * from.
     */
    final int groupPosition;
    final int childPosition;

    PopupMenuClickListener(PeopleListAdapter adapter, PeopleRowHolder holder, PartyMember person, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.holder = holder;
        this.person = person;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {

        PopupMenu popup = new PopupMenu(this.adapter.activity, this.holder.menuButton);

        // Type 0 gets the friends menu, type 1 the contacts-on-app menu, and type 2 the plain
        // contacts menu. Any other type inflates nothing, so the popup shows no items.
        switch (this.person.type) {
            case 0:
                popup.getMenuInflater().inflate(R.menu.popup_friends_menu, popup.getMenu());
                break;
            case 1:
                popup.getMenuInflater().inflate(R.menu.popup_contacts_on_bb_menu, popup.getMenu());
                break;
            case 2:
                popup.getMenuInflater().inflate(R.menu.popup_contacts_menu, popup.getMenu());
                break;
        }

        popup.setOnMenuItemClickListener(new PopupMenuItemClickListener(this));

        popup.show();
    }
}
