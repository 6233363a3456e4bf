/*
 * Volley error callback that only prints the error's stack trace, so the user sees nothing when a
 * request fails.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ErrorStackTraceListener implements ErrorListener
	{
		final PaymentsFragment	fragment;

		ErrorStackTraceListener(PaymentsFragment paymentsFragment)
			{
				fragment = paymentsFragment;
			}

		@Override
		public void onErrorResponse(VolleyError error)
			{
				error.printStackTrace();

			}
	}
