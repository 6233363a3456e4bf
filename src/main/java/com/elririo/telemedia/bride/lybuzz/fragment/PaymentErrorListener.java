package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * Error callback for adding a schedule entry; it only prints the stack trace.
 */
class PaymentErrorListener implements ErrorListener
	{
		final PaymentScheduleFragment	fragment;

		PaymentErrorListener(PaymentScheduleFragment paymentScheduleFragment)
			{
				fragment = paymentScheduleFragment;
			}

		@Override
		public void onErrorResponse(VolleyError error)
			{
				error.printStackTrace ();

			}
	}
