/*
 * OK handler for the invitation-sent dialog; it closes the sent alert, the pending dialog and the
 * add-person dialog in that order. The first exception, such as one from a null pendingDialog,
 * stops the rest and is printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class SentDialogOkListener implements View.OnClickListener
	{
		final WeddingRequestResponseListener	listener;

		SentDialogOkListener(WeddingRequestResponseListener weddingRequestResponseListener)
			{
				listener = weddingRequestResponseListener;
			}

		@Override
		public void onClick(View v)
			{
				try
					{
						listener.fragment.alertDialog.dismiss ();
						listener.fragment.pendingDialog.dismiss ();
						listener.fragment.addPersonDialog.dismiss ();
					}
				catch (Exception e)
					{
						e.printStackTrace ();
					}
			}
	}
