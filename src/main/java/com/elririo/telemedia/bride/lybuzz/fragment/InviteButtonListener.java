/*
 * Handles the OK button of the add-person dialog's first step. A phone number longer than six
 * characters is stored on the fragment, a role id is derived from the role spinner, a wait dialog
 * appears and a profile lookup POST is queued; a shorter number gets an alert instead. The lookup
 * reads the number back from the fragment, so phoneNumber has to be set before the request is
 * queued.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class InviteButtonListener implements View.OnClickListener
	{
		final PeopleListFragment	fragment;

		InviteButtonListener(PeopleListFragment peopleListFragment, Button weddingOkBtn)
			{
				fragment = peopleListFragment;
				button = weddingOkBtn;
			}

		final Button	button;

		@Override
		public void onClick(View v)
			{
				final EditText phoneField = (EditText) fragment.addPersonDialog
						.findViewById (R.id.wedding_phone_no);
				// The length includes the "+" and code that the focus listener prefills: "+44"
				// alone is three characters and fails, while "+4412345" is eight and passes.
				if (phoneField.getText ().toString ().length () > 6)
					{
						fragment.phoneNumber = phoneField.getText ().toString ();

						Spinner rolesSpinner = (Spinner) fragment.addPersonDialog
								.findViewById (R.id.role);
						// Role ids are the spinner position plus two, as a string: the first role
						// sends "2", the third sends "4".
						fragment.roleId = (rolesSpinner.getSelectedItemPosition () + 2) + "";
						fragment.loadingDialog = DialogUtils.showWaitDialog (fragment.getActivity ());
						
						// Hiding the button while the lookup runs keeps a second tap from queuing
						// another request.
						button.setVisibility (View.INVISIBLE);
							{
								PersonLookupRequest lookupRequest = new PersonLookupRequest (this,
										Request.Method.POST, "https://api.wedding-planner.example/showProfile.php",
										new LookupResponseHandler (fragment), new InviteErrorListener2 (fragment));

								// Adding request to request queue
								BridelyBuzzApplication.getInstance ().addToRequestQueue (
										lookupRequest, "httpRequest");
							}
					}
				else
					{
						// The dismiss listener closes this alert through fragment.alertDialog, so
						// the dialog has to be stored there.
						fragment.alertDialog = DialogUtils.showOkDialog (fragment.getActivity (),
								"Enter the person's Mobile number","Kindly enter the person's " + " mobile number to continue.", new PhoneErrorDismissListener(this));
					}
			}
	}
