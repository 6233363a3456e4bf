/*
 * Handles popup menu choices. Only save_date_default opens the template dialog, reached through
 * the parent listener's fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

class SaveDateMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final SaveDateMenuClickListener parentListener;
    SaveDateMenuItemClickListener(SaveDateMenuClickListener parentListener){
        this.parentListener = parentListener;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item){
        switch (item.getItemId()){
            case R.id.save_date_default:
                parentListener.fragment.showSaveDateDialog();
                break;
        }
        // Returns true for every item, so every click counts as handled, including ids that have
        // no case.
        return true;
    }
}
