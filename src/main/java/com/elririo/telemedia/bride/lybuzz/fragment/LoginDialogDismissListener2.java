/*
 * OK handler for the "Login" prompt; it dismisses the dialog that AddPersonGuardListener stored in
 * the fragment's alertDialog and does nothing else.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDialogDismissListener2 implements View.OnClickListener
	{
		final AddPersonGuardListener	listener;

		LoginDialogDismissListener2(AddPersonGuardListener addPersonGuardListener)
			{
				listener = addPersonGuardListener;
			}

		@Override
		public void onClick(View v)
			{
				listener.fragment.alertDialog.dismiss ();
			}
	}
