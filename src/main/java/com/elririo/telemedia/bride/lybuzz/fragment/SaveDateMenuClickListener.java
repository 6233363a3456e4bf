/*
 * Opens the save-date popup menu from the settings menu icon. A new PopupMenu is built on each
 * click and anchored to the icon passed in. Its item listener reaches the fragment through this
 * object's fragment field.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.R;

class SaveDateMenuClickListener implements View.OnClickListener {
    final PasswordSettingsFragment fragment;
    /**
     * The popup's anchor, which is the same icon that receives the click.
     */
    final ImageView anchorView;
    SaveDateMenuClickListener(PasswordSettingsFragment fragment,ImageView anchorView){
        this.fragment=fragment;
        this.anchorView=anchorView;
    }
    @Override
    public void onClick(View v){
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(fragment.getActivity(),anchorView);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.popup_save_date_menu, popup.getMenu());

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new SaveDateMenuItemClickListener(this));
        popup.show();
    }
}
