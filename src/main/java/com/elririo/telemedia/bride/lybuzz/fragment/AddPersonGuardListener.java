/*
 * Guards the add-person button. A logged-in user with a wedding gets the list view and the
 * add-person dialog; anyone else gets an OK dialog asking them to log in or to add a wedding. Each
 * alert is stored in the fragment's alertDialog so that its dismiss listener can close it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class AddPersonGuardListener implements View.OnClickListener
	{
		final PeopleListFragment	fragment;

		AddPersonGuardListener(PeopleListFragment peopleListFragment)
			{
				fragment = peopleListFragment;
			}

			@Override
			public void onClick(View v)
				{
				// Logged in means defaultId is non-null, non-empty and not "-1".
				if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId
						.length () != 0 && !BridelyBuzzApplication.defaultId.equals ("-1"))
					{
						

						// A weddingId of "-1" gets the "No Wedding" prompt instead of the dialog.
						if(fragment.weddingId.equals ("-1"))
							{
								fragment.alertDialog = DialogUtils.showOkDialog (fragment.getActivity (), "No Wedding", "Kindly create or add wedding to continue", new WeddingDialogDismissListener(this));
							}
						else
							{
								// Switches from the empty-state view to the list before opening
								// the dialog.
								fragment.listLayout.setVisibility (View.VISIBLE);
								fragment.emptyLayout.setVisibility (View.GONE);
								fragment.showAddPersonDialog ();
							}
						


					}
				else
					{
						fragment.alertDialog = DialogUtils.showOkDialog (fragment.getActivity (), "Login",
								"Kindly login to continue", new LoginDialogDismissListener2(this));
					}

				}
	}
