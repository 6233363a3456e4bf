package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

/**
 * Error callback for requests started from PaymentsFragment; it only prints the stack trace, so
 * the screen shows nothing on failure.
 */
class ErrorStackTraceListener implements x
	{
		final PaymentsFragment	fragment;

		ErrorStackTraceListener(PaymentsFragment paymentsFragment)
			{
				fragment = paymentsFragment;
			}

		@Override
		public void a(ad error)
			{
				error.printStackTrace();

			}
	}
