/*
 * Handles a quotation popup's menu choice. Selecting the vendor queues a form POST built from the
 * quotation and the adapter's wedding and item ids.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class QuotationMenuItemListener implements PopupMenu.OnMenuItemClickListener {

	final QuotationMenuClickListener parent;

	QuotationMenuItemListener(QuotationMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Only action_select_vendor sends anything. The request reads its ids back through this
		// listener's parent.
		switch (item.getItemId()) {
			case R.id.action_select_vendor:
				SelectVendorRequest stringRequest = new SelectVendorRequest(this, Request.Method.POST, "http://wg.bridal-backend.example/selectVendor.php",
					new SelectVendorSuccessListener(this.parent.adapter), new SelectVendorErrorListener(this.parent.adapter));
				BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest, "httpRequest");
				break;
		}
		// Returns true for every item, marking the click as handled even when nothing was sent.
		return true;
	}
}
