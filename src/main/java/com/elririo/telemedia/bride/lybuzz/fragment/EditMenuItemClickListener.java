/*
 * Routes a popup choice to a fragment dialog: edit_name to the name dialog, edit_photo to the
 * picture dialog and edit_cover to showEditProfileDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

class EditMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final EditMenuClickListener menuListener;

    EditMenuItemClickListener(final EditMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {

            case R.id.edit_name:
                menuListener.fragment.showUpdateNameDialog();
                handled = true;
                break;

            case R.id.edit_photo:
                menuListener.fragment.showUpdatePictureDialog();
                handled = true;
                break;

            case R.id.edit_cover:
                menuListener.fragment.showEditProfileDialog();
                handled = true;
                break;

            // Returning false for any other id reports the click as not handled, so PopupMenu does
            // not treat it as consumed.
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
