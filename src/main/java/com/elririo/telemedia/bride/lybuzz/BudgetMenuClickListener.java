/*
 * Shows a popup menu anchored to the given button on each click. The menu is filled from the
 * payment popup menu resource, and item choices go to a BudgetMenuItemListener that acts on the
 * owning PaymentActivity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageButton;

class BudgetMenuClickListener implements View.OnClickListener{
	final ImageButton button;
	final PaymentActivity activity;
	BudgetMenuClickListener(final PaymentActivity activity, final ImageButton btnUp){
		this.activity = activity;
		this.button = btnUp;
	}

	@Override
	public void onClick(View v) {
        // A new PopupMenu is built on every click, so no menu state carries over from one opening
        // to the next.
        PopupMenu popup = new PopupMenu(activity, button);

        //Inflating the Popup using xml file
        popup.getMenuInflater()
            .inflate(R.menu.popup_payment_menu, popup.getMenu() );

        // registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new BudgetMenuItemListener(this) );
        
        popup.show();

	}

}
