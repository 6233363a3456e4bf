/*
 * Starts QuotationActivity for the current budget item and passes the wedding id plus the budget's
 * description, item id and service id as extras.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.view.View;

class QuotationClickListener implements View.OnClickListener{
	final PaymentActivity activity;

	QuotationClickListener(final PaymentActivity activity){

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity,QuotationActivity.class);
		intent.putExtra("weddingID",activity.weddingId);
		intent.putExtra("desc",activity.budget.getDescription());
		intent.putExtra("itemID",activity.budget.getItemId());
		intent.putExtra("serviceID",activity.budget.serviceId);
		// Request code 135 identifies this launch when its result comes back to the activity.
		activity.startActivityForResult(intent,135);

	}

}
