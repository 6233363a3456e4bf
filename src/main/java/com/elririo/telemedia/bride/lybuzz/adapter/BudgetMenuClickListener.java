/*
 * Opens a budget row's popup menu, anchored on that row's ImageButton. Item clicks go to
 * BudgetMenuListener, which receives this listener and so can read the adapter and the group and
 * child positions stored here.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageButton;

import com.elririo.telemedia.bride.lybuzz.R;

class BudgetMenuClickListener implements View.OnClickListener{
	final BudgetListAdapter adapter;
	final ImageButton ib;
	/**
	 * These positions are captured when the listener is built, so a click acts on whatever row is
	 * at them then.
	 */
	final int groupPosition;
	final int childPosition;
	
    BudgetMenuClickListener(BudgetListAdapter adapter, ImageButton ib, int groupPosition, int childPosition){
    	this.adapter = adapter;
    	this.ib = ib;
    	this.groupPosition = groupPosition;
    	this.childPosition = childPosition;
    }
    
	@Override
	public void onClick(View v) {
	    // The activity is the popup's context, and ib decides where the popup appears on screen.
	    PopupMenu popup = new PopupMenu(adapter.activity, ib);

        //Inflating the Popup using xml file
	    popup.getMenuInflater().inflate(R.menu.popup_budget_menu, popup.getMenu());
	    
	    //registering popup with OnMenuItemClickListener
	    popup.setOnMenuItemClickListener(new BudgetMenuListener(this));

	    popup.show();
	}
}
