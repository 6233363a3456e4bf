/*
 * Shows a wedding's team members and runs the flow for inviting a new member by phone. The wedding
 * id comes from the arguments; onCreateView wires the add icon and the invite and add buttons, and
 * onViewCreated loads members from the data store and chooses between the list and the empty-state
 * layout. showAddPersonDialog builds the first-step dialog, whose listeners read and write this
 * fragment's package fields for the phone number, role id, country data and dialogs. populateList
 * rebuilds the list from a JSON array of member arrays.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PeopleAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;

import org.json.JSONArray;

public class PeopleListFragment extends Fragment
	{
		private RecyclerView	peopleList;

		private RecyclerView.Adapter	adapter;
		
		RelativeLayout listLayout;
		
		/**
		 * onViewCreated replaces this list with the data store's list, and populateList clears and
		 * refills whichever list is current.
		 */
		private ArrayList people = null;
		
		private PeopleListFragment	self;
		
		ScrollView emptyLayout;
		
		public static PeopleListFragment newInstance(String weddingId)
			{
				PeopleListFragment frag = new PeopleListFragment ();
				Bundle bundle = new Bundle (1);
				bundle.putString ("weddingID", weddingId);
				frag.setArguments (bundle);
				return frag;
			}

		@Override
		public void onCreate(Bundle savedInstanceState)
			{
				super.onCreate (savedInstanceState);
				this.self = this;
				people = new ArrayList ();
				// If the arguments carry no id this is null, and onViewCreated then skips the data
				// store and keeps the empty list.
				weddingId = getArguments ().getString ("weddingID");
				
				// the layouts only exist once the view has been created
				if(weddingId!=null && weddingId.equals ("-1") && listLayout != null && emptyLayout != null)
				{
					listLayout.setVisibility (View.GONE);
					emptyLayout.setVisibility (View.VISIBLE);
				}
			}

		Dialog	loadingDialog;

		private boolean		canAddPerson	= false;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
			{
				View v = inflater.inflate (R.layout.people_list, container, false);
				
				peopleList = (RecyclerView) v.findViewById (R.id.people_list);
				peopleList.setHasFixedSize (true);

				ImageView addPersonIv = (ImageView) v.findViewById (R.id.add_person);

				// Like the wedding's edit bar, the icon shows to its bride, groom and owner.
				Wedding3 wedding = BridelyBuzzApplication.dataStore.getWedding (weddingId);
				// If the wedding is missing from the data store, canAddPerson is false and the
				// icon is hidden.
				canAddPerson = wedding != null && (BridelyBuzzApplication.defaultId.equals (wedding.getSecondaryUserId ())
						|| BridelyBuzzApplication.defaultId.equals (wedding.getPrimaryUserId ()) || BridelyBuzzApplication.defaultId.equals (wedding.getOwnerId ()));
				if (canAddPerson)
					{
						addPersonIv.setVisibility (View.VISIBLE);
					}
				else
					{
						// INVISIBLE keeps the icon's space in the layout, and the click listener
						// is still attached below.
						addPersonIv.setVisibility (View.INVISIBLE);
					}

				// The icon opens the dialog directly, unlike the add button below, which checks
				// the login and the wedding first.
				addPersonIv.setOnClickListener (new AddPersonClickListener(this));
				
				 // listLayout and emptyLayout are assigned only here, so populateList and
				 // AddPersonGuardListener, which toggle them, need the view to exist.
				 listLayout = (RelativeLayout) v.findViewById (R.id.list_layout);
				
				 emptyLayout = (ScrollView) v.findViewById (R.id.empty_layout);
				 
				 TextView m1 = (TextView) v.findViewById (R.id.m1);
					TextView m2 = (TextView) v.findViewById (R.id.m2);
					
					m1.setTypeface (BridelyBuzzApplication.fontThin);
					m2.setTypeface (BridelyBuzzApplication.fontRegular);
					
					Button inviteBtn = (Button) v.findViewById (R.id.invite_btn);
					inviteBtn.setOnClickListener (new InviteButtonClickListener(this));
					
					
					Button addBtn = (Button) v.findViewById (R.id.add_btn);
					
					addBtn.setOnClickListener (new AddPersonGuardListener(this));

				return v;
			}

		Dialog	alertDialog;

		String	phoneNumber	= "";

		String	selectedId				= "-1";

		Dialog	pendingDialog;
		
		/**
		 * Index 0 is the value passed to getCountryPosition and index 1 is the code shown in the
		 * code field. Both start empty and are filled by the SIM lookup or the spinner listener.
		 */
		String[]	countryData	= new String[] { "", "" };

		Dialog	addPersonDialog;
		
		EditText	phoneField;
		
		EditText	countryCodeField;

		/**
		 * Show dialog to add person by phone number on step 1
		 */
		final void showAddPersonDialog()
			{

				// A fresh dialog on each call, stored in addPersonDialog so that
				// InviteButtonListener and SentDialogOkListener can reach it.
				addPersonDialog = new Dialog (getActivity ());
				addPersonDialog.getWindow ().setBackgroundDrawable (new ColorDrawable (
						Color.TRANSPARENT));
				addPersonDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
				addPersonDialog.setContentView (R.layout.add_person_step1);

				TextView createProfileTitleTextView = (TextView) addPersonDialog
						.findViewById (R.id.create_profile_title);
				createProfileTitleTextView.setTypeface (BridelyBuzzApplication.fontScript);

				TextView m2 = (TextView) addPersonDialog
						.findViewById (R.id.m2);

				m2.setTypeface (BridelyBuzzApplication.fontSerif);
				// The spinner position to select; it stays 0 unless the SIM yields a country.
				int currentCountry = 0;
				try
					{
						TelephonyManager telManager = (TelephonyManager) getActivity ().getSystemService (
								Context.TELEPHONY_SERVICE);
						switch (telManager.getSimState ())
							{
								// Only a ready SIM gives a country; every other state falls back
								// to position 0.
								case TelephonyManager.SIM_STATE_READY:
									// get the country code and postion the country
									// spinner to the position of the code.
									final String simCountryIso = telManager
											.getSimCountryIso ();
									try
										{
											// Two- and three-letter ISO codes use separate
											// lookups; any other length leaves countryData as it
											// was.
											if (simCountryIso.length () == 2)
												{
													countryData = BridelyBuzzApplication.dataStore.getCountryByIso2 (simCountryIso
															.toUpperCase ());
												}
											else if (simCountryIso.length () == 3)
												{
													countryData = BridelyBuzzApplication.dataStore.getCountryByIso3 (simCountryIso
															.toUpperCase ());
												}

											// The returned position is one more than the spinner
											// index, so "5" selects index 4.
											currentCountry = Integer.parseInt (BridelyBuzzApplication.dataStore
													.getCountryPosition (countryData[0]))
													- 1;
										}
									catch (Exception e)
										{
											e.printStackTrace ();
											// Any lookup or parse failure selects the first
											// country.
											currentCountry = 0;
										}
									break;
								case TelephonyManager.SIM_STATE_UNKNOWN:
									currentCountry = 0;
									break;
								case TelephonyManager.SIM_STATE_ABSENT:
									currentCountry = 0;
									break;
								case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
									currentCountry = 0;
									break;
								case TelephonyManager.SIM_STATE_PIN_REQUIRED:
									currentCountry = 0;
									break;
								case TelephonyManager.SIM_STATE_PUK_REQUIRED:
									currentCountry = 0;
									break;
								default:
									currentCountry = 0;
									break;
							}
					}
				catch (Exception e)
					{
						// A failure to get the telephony service also leaves position 0 and the
						// current countryData.
						e.printStackTrace ();
					}
				countryCodeField = (EditText) addPersonDialog
						.findViewById (R.id.register_country_code);
				// Shows the code from the SIM lookup, or empty text when none was found.
				countryCodeField.setText (countryData[1]);

				final Spinner countriesSpinner = (Spinner) addPersonDialog
						.findViewById (R.id.register_countries);

				// The listener is attached before setSelection so that the selected country's code
				// reaches the field.
				countriesSpinner.setOnItemSelectedListener (new CountrySpinnerListener(this,countriesSpinner));

				countriesSpinner.setSelection (currentCountry);

				phoneField = (EditText) addPersonDialog
						.findViewById (R.id.wedding_phone_no);

				phoneField.setOnFocusChangeListener (new PhoneFocusListener3(this));

				final Button weddingOkBtn = (Button) addPersonDialog
						.findViewById (R.id.wedding_ok_step_1_btn);
				weddingOkBtn.setFocusable (true);
				weddingOkBtn.setFocusableInTouchMode (true);
				// Focus goes to the OK button so the phone field's prefill runs only when the user
				// moves into that field.
				weddingOkBtn.requestFocus ();

				weddingOkBtn.setOnClickListener (new InviteButtonListener(this,weddingOkBtn));

				addPersonDialog.show ();
			}

		/**
		 * "-1" makes the guard listener show the "No Wedding" prompt instead of the dialog.
		 */
		String		weddingId	= "";

		/**
		 * Set by InviteButtonListener to the spinner position plus two; it stays "-1" until then.
		 */
		String		roleId		= "-1";

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState)
			{
				super.onViewCreated (view, savedInstanceState);
				LinearLayoutManager layoutManager = new LinearLayoutManager (getActivity ());
				peopleList.setLayoutManager (layoutManager);

				if (weddingId != null)
					{
						// Replaces the list created in onCreate; the adapter below is built on
						// this list.
						people = BridelyBuzzApplication.dataStore.getTeamMembers (weddingId);
						if (people != null && people.size () > 0)
							{
								listLayout.setVisibility (View.VISIBLE);
								emptyLayout.setVisibility (View.GONE);
							}
						else
							{
								listLayout.setVisibility (View.GONE);
								emptyLayout.setVisibility (View.VISIBLE);
							}
					}
				// Also runs when weddingId is null, in which case the adapter gets the empty list
				// from onCreate.
				adapter = new PeopleAdapter (getActivity(),people);
				peopleList.setAdapter (adapter);
			}

		/**
		 * Each element of the JSON array must itself be an array that becomes one PartyMember. A
		 * bad element is printed and skipped, so "[[...],5,[...]]" yields two members. Text that
		 * is not a JSON array leaves the list empty and shows the empty layout.
		 */
		public void populateList(String member)
			{
				
				// Cleared first, so a failed parse leaves none of the old members.
				people.clear ();
				
				JSONArray roleNode;
				try
					{
						roleNode = new JSONArray (member);
						int numMembers = roleNode.length ();
						for (int i = 0; i <numMembers ; i++)
							{
								try
									{
										people.add (new PartyMember (roleNode.getJSONArray (i)));
									}
								catch (Exception e)
									{
										e.printStackTrace ();
									}
							}
					}
				catch (Exception e)
					{
						e.printStackTrace ();
					}
				if (people != null && people.size () > 0)
					{
						listLayout.setVisibility (View.VISIBLE);
						emptyLayout.setVisibility (View.GONE);
						// Only the non-empty case notifies the adapter.
						adapter.notifyDataSetChanged ();
					}
				else
					{
						listLayout.setVisibility (View.GONE);
						emptyLayout.setVisibility (View.VISIBLE);
					}
				
			}
		
	}
