/*
 * Handles popup-menu picks for one group, forwarding each to the teamFragment reached through the
 * host listener's adapter, together with host.groupIndex.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

class RowMenuListener implements PopupMenu.OnMenuItemClickListener {
    final GroupMenuClickListener host;

    RowMenuListener(GroupMenuClickListener host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // add_member and add_member_2 both open the guest dialog, while remove_group asks to
        // confirm deleting the group. Each call is skipped while teamFragment is null.
        switch (item.getItemId()) {
            case R.id.add_member:
                if (host.adapter.teamFragment != null)
                    host.adapter.teamFragment.showGuestDialog(host.groupIndex);
                break;

            case R.id.remove_group:
                if (host.adapter.teamFragment != null)
                    host.adapter.teamFragment.confirmDeleteGroup(host.groupIndex);
                break;
            case R.id.add_member_2:
                if (host.adapter.teamFragment != null)
                    host.adapter.teamFragment.showGuestDialog(host.groupIndex);
                break;
        }
        // Returning true marks the pick as handled for every item id, including ids the switch
        // does not match.
        return true;
    }
}
