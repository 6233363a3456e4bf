/*
 * Shows one wedding's details as a fixed, fully expanded five-section list, or an empty layout
 * with search and create buttons when no wedding is known. The wedding comes from the local store
 * by the weddingID argument in onCreate, or later from showWedding, which rebuilds the list
 * through onViewCreated. Creating a wedding opens a dialog whose country code comes from the SIM,
 * or a login prompt when not logged in. Picking a contact takes three steps: pickContact starts
 * the picker with request code 567, onActivityResult stores the URI and restarts loader 1, and
 * onContactLoaded normalizes the number and posts it through loadProfile.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.WeddingInfoAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OwnerFragment extends Fragment implements
		LoaderManager.LoaderCallbacks {

	/**
	 * Built in onViewCreated only when a wedding exists, so it stays null until then;
	 * refreshAdapter checks for that.
	 */
	private WeddingInfoAdapter adapter;

	/**
	 * Null means there is no wedding to show; onViewCreated then switches to the empty layout.
	 */
	private Wedding3 wedding;

	String weddingId = "-2";

	private RelativeLayout listLayout;

	private RelativeLayout emptyLayout;

	private ExpandableListView listView;

	/**
	 * Stores three arguments, but only weddingID is read in this class, by onCreate; a fragment
	 * created without these arguments fails there because getArguments returns null.
	 */
	public static OwnerFragment newInstance(String weddingId, String id1,
			String id2) {
		OwnerFragment f = new OwnerFragment();
		Bundle args = new Bundle(1);
		args.putString("weddingID", weddingId);
		args.putString("id2", id2);
		args.putString("id1", id1);
		f.setArguments(args);

		return f;
	}

	/**
	 * The number last passed to loadProfile.
	 */
	String profileId;

	/**
	 * Sends the number as a POST to the profile endpoint and returns at once;
	 * ShowProfileResponseListener handles the reply and StackTraceErrorListener any failure. The
	 * request is queued under the tag httpRequest.
	 */
	final void loadProfile(String ritwa) {
		profileId = ritwa;
		SubmitNumberRequest stringRequest = new SubmitNumberRequest(this,
				Request.Method.POST, "http://api.example/showProfile.php",
				new ShowProfileResponseListener(this),
				new StackTraceErrorListener(this), ritwa);
		// Adding String request to request queue
		BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest,
				"httpRequest");
	}

	/**
	 * Set from the picker result in onActivityResult; both the loader query and onContactLoaded
	 * need it to be non-null.
	 */
	private Uri contactUri;
	/**
	 * The only column the contact loader projects, and the one onContactLoaded reads.
	 */
	private String phoneColumn = "data1";

	/**
	 * The type restricts the picker to phone entries; 567 is the request code onActivityResult
	 * must match to handle the result.
	 */
	final void pickContact() {

		final Intent intent = new Intent(Intent.ACTION_PICK,
				Uri.parse("content://contacts"));
		intent.setType("vnd.android.cursor.dir/phone_v2");
		startActivityForResult(intent, 567);
	}

	/** refresh the wedding info list */
	public void refreshAdapter() {
		// Does nothing before onViewCreated has built an adapter or once the fragment is detached;
		// any exception is printed, not thrown.
		try {
			if (adapter != null && getActivity() != null) {
				adapter.notifyDataSetChanged();
				adapter.notifyDataSetInvalidated();
			}
		} catch (Exception f) {
			f.printStackTrace();
		}
	}

	/** Lists a wedding read from the server in place of the local store's missing copy. */
	public void showWedding(Wedding3 record) {
		// With a view present, onViewCreated runs again to rebuild the list for the new record;
		// without one, only the field is set and the normal onViewCreated call picks it up later.
		wedding = record;
		if (getView() != null) {
			onViewCreated(getView(), null);
		}
	}

	/** Resets the wedding info list before WeddingFragment reloads the details. */
	public void clear() {
		// Only redraws from the current adapter; the wedding field and the list structure stay as
		// they are.
		refreshAdapter();
	}

	/**
	 * Acts only for loader 1 after a contact URI was picked, and only on the first row; an empty
	 * cursor does nothing. The number is normalized before loadProfile sends it.
	 */
	public void onContactLoaded(Loader loader, Cursor c) {

		// Queries the Contacts Provider for the phone number of the
		// selected contact
		if (contactUri != null && loader.getId() == 1) {
			if (c.moveToFirst()) {
				// Retrieves the number from the Contacts Provider
				String cNumber = c.getString(c.getColumnIndex(phoneColumn));
				cNumber = NetworkUtils.normalizePhoneNumber(cNumber);
				loadProfile(cNumber);
			}
		}

	}

	Dialog createWeddingDialog;
	Dialog loginRequiredDialog;
	Dialog resultDialog;
	Dialog waitDialog;
	String selectedNumber = "";
	/**
	 * Two entries from the store's country lookup: index 0 finds the spinner position and index 1
	 * is shown in the country-code field. The empty defaults remain when no SIM lookup has run.
	 */
	String[] countryInfo = { "", "" };
	EditText countryCodeInput;
	EditText phoneInput;

	// Dialog to create a new wedding, or a login prompt if not logged in
	public void showCreateWeddingDialog() {
		// Logged-in users get the step-one create dialog; everyone else gets a one-button prompt
		// to log in first.
		if (BridelyBuzzApplication.loggedIn) {
			// Add country code and phone number dialog step1
			createWeddingDialog = new Dialog(getActivity());
			createWeddingDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			createWeddingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			createWeddingDialog.setContentView(R.layout.create_wedding_step1_1);
			TextView title = (TextView) createWeddingDialog
					.findViewById(R.id.create_profile_title);
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			TextView msg = (TextView) createWeddingDialog.findViewById(R.id.m2);
			msg.setTypeface(BridelyBuzzApplication.fontRegular);

			// get the country Code and set the code in the phone-number
			// EditText
			int simSelected = 0;
			// simSelected is the spinner index to preselect; it stays 0 for every SIM state except
			// READY and for any failure during the lookup.
			try {
				TelephonyManager tm = (TelephonyManager) getActivity()
						.getSystemService(Context.TELEPHONY_SERVICE);

				switch (tm.getSimState()) {
				case TelephonyManager.SIM_STATE_ABSENT:
					simSelected = 0;
					break;
				case TelephonyManager.SIM_STATE_PIN_REQUIRED:
					simSelected = 0;
					break;
				case TelephonyManager.SIM_STATE_PUK_REQUIRED:
					simSelected = 0;
					break;
				case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
					simSelected = 0;
					break;
				case TelephonyManager.SIM_STATE_UNKNOWN:
					simSelected = 0;
					break;
				case TelephonyManager.SIM_STATE_READY:
					// ready
					String simCountry = tm.getSimCountryIso();
					try {

						// Two-letter and three-letter ISO codes use different store lookups; any
						// other length keeps the previous countryInfo.
						if (simCountry.length() == 2) {
							countryInfo = BridelyBuzzApplication.dataStore
									.getCountryByIso2(simCountry
											.toUpperCase());
						} else if (simCountry.length() == 3) {
							countryInfo = BridelyBuzzApplication.dataStore
									.getCountryByIso3(simCountry
											.toUpperCase());
						}
						// The store gives a 1-based position as a string, so "5" becomes index 4;
						// a non-numeric value throws, and the catch resets the index to 0.
						simSelected = Integer
								.parseInt(BridelyBuzzApplication.dataStore
										.getCountryPosition(countryInfo[0])) - 1;
					} catch (Exception e) {
						e.printStackTrace();
						simSelected = 0;
					}
					break;

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// select number from phone book
			ImageView pickPhonebook = (ImageView) createWeddingDialog
					.findViewById(R.id.pick_phonebook);
			pickPhonebook.setOnClickListener(new DismissDialogListener(this));

			// country code
			countryCodeInput = (EditText) createWeddingDialog
					.findViewById(R.id.register_country_code);
			// Shows index 1 of countryInfo, which is an empty string when no lookup has run.
			countryCodeInput.setText(countryInfo[1]);

			// country Code (spinner) ///////////////////////////
			Spinner countrySpinner = (Spinner) createWeddingDialog
					.findViewById(R.id.register_countries);
			countrySpinner
					.setOnItemSelectedListener(new SpinnerItemListener(this, countrySpinner));

			countrySpinner.setSelection(simSelected);

			// phone number
			phoneInput = (EditText) createWeddingDialog
					.findViewById(R.id.wedding_phone_no);
			phoneInput
					.setOnFocusChangeListener(new PhoneFocusListener4(this));

			Button okBtn = (Button) createWeddingDialog
					.findViewById(R.id.wedding_ok_step_1_btn);
			okBtn.setTypeface(BridelyBuzzApplication.fontRegular);
			// Making the button focusable in touch mode lets requestFocus succeed, so focus starts
			// on it rather than on the phone field, and the phone field's focus listener runs only
			// when the user moves into that field.
			okBtn.setFocusable(true);
			okBtn.setFocusableInTouchMode(true);
			okBtn.requestFocus();
			okBtn.setOnClickListener(new PartnerPhoneClickListener(this, okBtn));

			createWeddingDialog.show();

		} else {
			// Shown instead of the create dialog when not logged in; its OK button only needs this
			// fragment.
			loginRequiredDialog = new Dialog(getActivity());
			loginRequiredDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			loginRequiredDialog
					.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loginRequiredDialog.setContentView(R.layout.ok_dialog);
			TextView message = (TextView) loginRequiredDialog
					.findViewById(R.id.ok_msg_txt);
			message.setText("Kindly login first");
			Button okButton = (Button) loginRequiredDialog
					.findViewById(R.id.ok_btn);
			okButton.setOnClickListener(new DismissClickListener5(
					this));
			loginRequiredDialog.show();
		}
	}

	Dialog dialog;

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {

		switch (reqCode) {

		case (567):
			if (resultCode == Activity.RESULT_OK) {

				// Only request code 567 with RESULT_OK is handled. restartLoader, unlike
				// initLoader, discards any earlier result for loader 1, so a second pick queries
				// the new URI instead of returning the old number.
				contactUri = data.getData();

				// Initializes the loader framework
				getLoaderManager().restartLoader(1, null, this);
			}
			break;
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the weddingID argument from newInstance. The store may have no wedding for it,
		// which leaves wedding null until showWedding supplies one.
		weddingId = getArguments().getString("weddingID");
		wedding = BridelyBuzzApplication.dataStore.getWedding(weddingId);
	}

	@Override
	public Loader onCreateLoader(int loaderId, Bundle args) {

		/*
		 * Takes action based on the ID of the Loader that's being created
		 */
		switch (loaderId) {
		case 1:
			// Only loader 1 is known: it queries the picked contact URI for the single phone
			// column. Any other id returns null.
			final String[] phoneProjection = { phoneColumn };

			// Sets up the needed query for the cursor loader
			return new CursorLoader(getActivity(), // The activity requesting
													// the
													// loader
					contactUri, // A content URI pointing to the contact
					phoneProjection, // The columns to return from the query
					null, // The selection clause
					null, // The positional values to use in the
							// selection clause
					null // Sort order
			);
		default:
			break;
		}
		return null;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.about_wedding_list, container,
				false);
		// get a reference for the Expandable list in the view
		listView = (ExpandableListView) view.findViewById(R.id.lvExp);

		// get a reference to the list layout
		listLayout = (RelativeLayout) view.findViewById(R.id.list_layout);
		// get a reference to the empty layout
		emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);

		// get the message text views
		TextView m1 = (TextView) view.findViewById(R.id.m1);
		TextView m2 = (TextView) view.findViewById(R.id.m2);
		m1.setTypeface(BridelyBuzzApplication.fontThin);
		m2.setTypeface(BridelyBuzzApplication.fontRegular);

		// implement the search and create buttons
		Button searchWedding = (Button) view
				.findViewById(R.id.search_wedding_btn);
		searchWedding.setOnClickListener(new StartActivityClickListener(this));
		Button createWedding = (Button) view
				.findViewById(R.id.create_wedding_btn);
		createWedding.setOnClickListener(new PostClickListener2(this));

		// The list layout is shown by default; onViewCreated, which runs after this, decides
		// whether to switch to the empty layout.
		listLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The callbacks interface is raw, so the data arrives as Object and is cast; the only
		// loader created here is a CursorLoader.
		onContactLoaded(loader, (Cursor) data);
	}

	/**
	 * The cursor is not kept beyond onContactLoaded, so nothing needs releasing.
	 */
	@Override
	public void onLoaderReset(Loader arg0) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		// Visibility is reset first so that a repeat call from showWedding switches back from the
		// empty layout to the list.
		listLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// With no wedding, only the empty layout with its search and create buttons is shown, and
		// no adapter is built.
		if (wedding == null) {
			listLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			return;
		}
		try {
			// setting list adapter
			List<String> listDataHeader = new ArrayList<String>();
			// Five headers each map to a one-item child list. Headers are the map keys, so they
			// must stay distinct, and the adapter receives the wedding to fill each section.
			HashMap<String, List<String>> listDataChild = new HashMap<String, List<String>>();

			// Adding header data
			listDataHeader.add("Basic Information");
			listDataHeader.add("Wedding Theme");
			listDataHeader.add("Ceremony Venue");
			listDataHeader.add("Reception Venue");
			listDataHeader.add("Evening Party Venue");

			// Adding child data

			List<String> basic0 = new ArrayList<String>();
			basic0.add("Basic");

			List<String> basic1 = new ArrayList<String>();
			basic1.add("Theme");

			List<String> basic2 = new ArrayList<String>();
			basic2.add("Ceremony");

			List<String> basic3 = new ArrayList<String>();
			basic3.add("Reception");

			List<String> basic4 = new ArrayList<String>();
			basic4.add("Evening");

			listDataChild.put(listDataHeader.get(0), basic0); // Header, Child
																// data
			listDataChild.put(listDataHeader.get(1), basic1);
			listDataChild.put(listDataHeader.get(2), basic2);
			listDataChild.put(listDataHeader.get(3), basic3);
			listDataChild.put(listDataHeader.get(4), basic4);

			adapter = new WeddingInfoAdapter(
					getActivity(), listDataHeader, listDataChild, wedding);

			listView.setAdapter(adapter);

			// Consuming group clicks keeps groups from collapsing, so the five sections expanded
			// below stay open.
			listView.setOnGroupClickListener(new OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView arg0, View v,
						int groupPosition, long arg3) {
					// return true to disable expansion Listener
					return true;
				}
			});

			// Listview Group expanded listener
			listView.setOnGroupExpandListener(new OnGroupExpandListener() {

				@Override
				public void onGroupExpand(int groupPosition) {
				}
			});

			// Listview Group collapsed listener
			listView.setOnGroupCollapseListener(new OnGroupCollapseListener() {

				@Override
				public void onGroupCollapse(int groupPosition) {
				}
			});

			// Listview on child click listener
			listView.setOnChildClickListener(new OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView parent, View v,
						int groupPosition, int childPosition, long id) {
					return true;
				}
			});
			// expand all groups
			listView.expandGroup(0);
			// Indices 0 to 4 match the five headers added above; adding a section needs another
			// expandGroup call.
			listView.expandGroup(1);
			listView.expandGroup(2);
			listView.expandGroup(3);
			listView.expandGroup(4);

		} catch (Exception e) {

			// Any failure while building leaves the list as it was and is only printed.
			e.printStackTrace();
		}
	}

}
