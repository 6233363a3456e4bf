/*
 * Opens the profile edit popup menu anchored to the fragment's edit-name button, routing item
 * clicks to EditMenuItemClickListener, which reaches the fragment back through this listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class EditMenuClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    EditMenuClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // A new popup is built on every click, with buzzActivity as its context.
        PopupMenu popup = new PopupMenu(fragment.buzzActivity, fragment.editNameButton);
        // Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.popup_user_profile, popup.getMenu());

        // registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new EditMenuItemClickListener(this));

        popup.show();
    }
}
