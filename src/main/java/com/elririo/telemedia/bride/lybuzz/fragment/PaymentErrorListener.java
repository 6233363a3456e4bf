package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * Error callback for adding a schedule entry; it prints the stack trace and tells the user.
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
				android.widget.Toast.makeText (fragment.getActivity (), "Could not save. Please check your connection and try again.", android.widget.Toast.LENGTH_LONG).show ();

			}
	}
