/*
 * When the phone field gains focus with fewer than six characters, it replaces the text with "+"
 * and the current country code, so code 44 gives "+44". Longer entries are kept, and losing focus
 * changes nothing.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PhoneFocusListener3 implements View.OnFocusChangeListener
	{
		final PeopleListFragment	fragment;

		PhoneFocusListener3(PeopleListFragment peopleListFragment)
			{
				fragment = peopleListFragment;
			}

		@Override
		public void onFocusChange(View v, boolean hasFocus)
			{
				if (v.equals (fragment.phoneField))
					{
						if (hasFocus)
							{
								if (fragment.phoneField.getText ().toString ().length () < 6)
									{
										fragment.phoneField.setText ("+"
												+ fragment.countryCodeField.getText ());
									}
							}
					}
				
			}
	}
