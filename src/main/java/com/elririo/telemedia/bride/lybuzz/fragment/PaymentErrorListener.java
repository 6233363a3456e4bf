package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

/**
 * Error callback for adding a schedule entry; it only prints the stack trace.
 */
class PaymentErrorListener implements x
	{
		final PaymentScheduleFragment	fragment;

		PaymentErrorListener(PaymentScheduleFragment paymentScheduleFragment)
			{
				fragment = paymentScheduleFragment;
			}

		@Override
		public void a(ad error)
			{
				error.printStackTrace ();

			}
	}
