/*
 * Forwards a click on the add-payment button to the schedule fragment, which builds and shows a
 * fresh add-payment dialog each time.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class AddPaymentClickListener implements View.OnClickListener
	{
		final PaymentScheduleFragment	fragment;

		AddPaymentClickListener(PaymentScheduleFragment paymentScheduleFragment)
			{
				fragment = paymentScheduleFragment;
			}

		@Override
		public void onClick(View v)
			{
				fragment.showAddPaymentDialog ();
			}
	}
