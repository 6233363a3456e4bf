/*
 * Click handler for an invite row's menu button. It keeps the adapter, the holder and the position
 * captured at bind time. On click it builds a PopupMenu from popup_invite_menu, anchored to the
 * holder's menu button, and passes selections to InviteMenuItemListener with itself as owner.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class InviteMenuOpener implements View.OnClickListener {
    final InviteAdapter adapter;
    final InviteViewHolder holder;
    /**
     * Fixed when the row is bound; the remove action sends this value to the adapter.
     */
    final int position;

    InviteMenuOpener(InviteAdapter adapter, InviteViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(adapter.activity, holder.menuButton);
        final MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_invite_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new InviteMenuItemListener(InviteMenuOpener.this));
        popup.show();
    }
}
