/*
 * Click handler that opens the payment activity's add-payment dialog without passing it any data.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class PaymentRefreshClickListener implements View.OnClickListener{
	final PaymentActivity activity;

	PaymentRefreshClickListener(final PaymentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAddPaymentDialog();
	}

}
