/*
 * Closes the phone-number alert held in the fragment's alertDialog; any exception from the
 * dismiss, such as a null dialog, is printed rather than thrown.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneErrorDismissListener implements View.OnClickListener
	{
		final InviteButtonListener	listener;

		PhoneErrorDismissListener(InviteButtonListener inviteButtonListener)
			{
				listener = inviteButtonListener;
			}

		@Override
		public void onClick(View v)
			{
				try
					{
						listener.fragment.alertDialog.dismiss ();
					}
				catch (Exception e)
					{
						e.printStackTrace ();
					}
			}
	}
