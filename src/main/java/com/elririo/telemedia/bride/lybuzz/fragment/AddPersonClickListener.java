/*
 * Forwards a click on the add-person icon straight to the people fragment's add-person dialog,
 * with no login or wedding check.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class AddPersonClickListener implements View.OnClickListener
	{
		final PeopleListFragment	fragment;

		AddPersonClickListener(PeopleListFragment peopleListFragment)
			{
				fragment = peopleListFragment;
			}

		@Override
		public void onClick(View v)
			{
				fragment.showAddPersonDialog ();
			}
	}
