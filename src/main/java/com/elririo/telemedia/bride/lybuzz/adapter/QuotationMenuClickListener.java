/*
 * Opens the popup menu for a quotation row's menu button and routes menu selections to
 * QuotationMenuItemListener, which reaches the adapter and quotation through this object.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Quotation;

class QuotationMenuClickListener implements View.OnClickListener {

	final QuotationAdapter adapter;
	final QuotationViewHolder holder;
	final Quotation quotation;

	QuotationMenuClickListener(QuotationAdapter adapter, QuotationViewHolder holder, Quotation quotation) {
		this.adapter = adapter;
		this.holder = holder;
		this.quotation = quotation;
	}

	/**
	 * The popup is anchored to the holder's menu button and uses the adapter's activity as
	 * context. Menu items come from quotation_1_menu.
	 */
	@Override
	public void onClick(View v) {
		//creating a popup menu
		PopupMenu popup = new PopupMenu(this.adapter.activity, holder.menuButton);
		//inflating menu from xml resource
		popup.getMenuInflater().inflate(R.menu.quotation_1_menu, popup.getMenu());
		//adding click listener
		popup.setOnMenuItemClickListener(new QuotationMenuItemListener(this));
		//displaying the popup
		popup.show();
	}
}
