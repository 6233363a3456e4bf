/*
 * Opens a row's popup menu anchored on that row's menu button, choosing the menu resource by the
 * guest's group. Item clicks go to GuestMenuItemClickListener, which reads the adapter and guest
 * through this listener.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

class GuestMenuClickListener implements View.OnClickListener{
	final GuestListAdapter adapter;
	/**
	 * Kept so the popup is anchored on holder.menuButton.
	 */
	final GuestViewHolder holder;
	final int groupPosition;
	/**
	 * Read by GuestMenuItemClickListener as the guest every menu action applies to.
	 */
	final Guest g;
	
    GuestMenuClickListener(GuestListAdapter adapter, GuestViewHolder holder, int groupPosition, Guest g){
    	this.adapter = adapter;
    	this.holder = holder;
    	this.groupPosition = groupPosition;
    	this.g = g;
    }
    
	@Override
	public void onClick(View v) {
	    PopupMenu popup = new PopupMenu(adapter.activity, holder.menuButton);

        //Inflating the Popup using xml file
	    switch(groupPosition){
	    case 0:
		    popup.getMenuInflater().inflate(R.menu.popup_guest_menu_0, popup.getMenu());
		    break;
	    case 1:
		    popup.getMenuInflater().inflate(R.menu.popup_guest_menu_1, popup.getMenu());
		    break;
	    case 2:
		    popup.getMenuInflater().inflate(R.menu.popup_guest_menu_2, popup.getMenu());
		    break;
	    case 3:
		    popup.getMenuInflater().inflate(R.menu.popup_guest_menu_3, popup.getMenu());
		    break;
	    case 4:
		    popup.getMenuInflater().inflate(R.menu.popup_guest_menu_4, popup.getMenu());
		    break;
	    case 5:
		    popup.getMenuInflater().inflate(R.menu.popup_guest_menu_5, popup.getMenu());
		    break;
	    case 6:
		    popup.getMenuInflater().inflate(R.menu.popup_guest_menu_5, popup.getMenu());
		    break;	    	
	    }
	    
	    //registering popup with OnMenuItemClickListener
	    popup.setOnMenuItemClickListener(new GuestMenuItemClickListener(this));

	    popup.show();			    	    
	}
}
