package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissDialogListener implements View.OnClickListener
	{
		final OwnerFragment	fragment;

		DismissDialogListener(OwnerFragment ownerFragment)
			{
				fragment = ownerFragment;
			}

		@Override
		public void onClick(View view)
			{
				// The dialog is dismissed before the contact picker starts, so pickContact runs
				// with the dialog already closed.
				fragment.createWeddingDialog.dismiss();
				fragment.pickContact();

			}
	}
