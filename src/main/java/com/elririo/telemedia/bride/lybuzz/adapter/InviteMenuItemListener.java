/*
 * Handles the invite row's popup menu. The remove item copies the row position into the adapter's
 * selectedPosition before calling removeInvite, because the request and its callbacks read that
 * field.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

class InviteMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final InviteMenuOpener owner;

    InviteMenuItemListener(InviteMenuOpener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem v) {
        switch (v.getItemId()) {
            case R.id.invite_remove:
                owner.adapter.selectedPosition = owner.position;
                owner.adapter.removeInvite();
                break;
        }
        // True is returned for any id, including unmatched ones, marking the click as consumed.
        return true;
    }
}
