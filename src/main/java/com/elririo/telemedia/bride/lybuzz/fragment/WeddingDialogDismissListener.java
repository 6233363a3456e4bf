/*
 * OK handler for the "No Wedding" prompt; it dismisses the alert that AddPersonGuardListener
 * stored in the fragment's alertDialog and does nothing more.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class WeddingDialogDismissListener implements View.OnClickListener
	{
		final AddPersonGuardListener	listener;

		WeddingDialogDismissListener(AddPersonGuardListener addPersonGuardListener)
			{
				listener = addPersonGuardListener;
			}

		@Override
		public void onClick(View v)
			{
				listener.fragment.alertDialog.dismiss ();
				
			}
	}
