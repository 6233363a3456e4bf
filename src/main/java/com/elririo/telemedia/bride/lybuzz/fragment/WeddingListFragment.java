/*
 * Shows one profile's weddings in an expandable list and drives the create-wedding and add-friend
 * flows. onCreate reads the arguments from newInstance, and onCreateView wires the buttons and
 * calls setupList. setupList builds two groups, or three when userId equals
 * BridelyBuzzApplication.defaultId, then starts WeddingLoadTask. Listener classes in this package
 * read and write the package-private fields directly, such as groups, the dialogs and the phone
 * fields. The partner number reaches requestProfile either from StepOneOkClickListener or from a
 * picked contact, through pickContact, onActivityResult, loader 1 and handleContactCursor.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.WeddingListAdapter;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class WeddingListFragment
  extends Fragment
  implements LoaderManager.LoaderCallbacks
{
  WeddingListAdapter adapter;
  private ExpandableListView listView;
  /**
   * With 0, a child tap opens WeddingFragment. With 1, it opens WeddingPlannerFragment. The value
   * comes from the "type" argument.
   */
  int listType = 0;
  Dialog loadingDialog;
  RelativeLayout listLayout;
  private RelativeLayout loadingLayout;
  ScrollView emptyLayout;
  TextView emptyHeaderText, emptyBodyText;
  /**
   * Holds one ArrayList of Wedding3 per group, index-aligned with the titles built in setupList.
   * ChildClickListener4 and UpdateEmptyStateRunnable read it by position.
   */
  Vector groups;
  String partnerPhone, partnerId;
  Dialog weddingDialog;
  /**
   * Several listeners write and dismiss okDialog. Each one acts on whichever dialog was stored
   * here last.
   */
  Dialog okDialog, spareDialog;
  EditText phoneField,countryCodeField;
  /**
   * countryInfo[0] is the key passed to getCountryPosition, and countryInfo[1] fills the country
   * code field. The field keeps the last SIM lookup across dialog openings.
   */
  String[] countryInfo = new String[] {"", ""};
  private final String phoneColumn = "data1";
  private final int minCount = 0;
  private final int maxLength = 24;
  /**
   * Set from a picked contact in onActivityResult and queried by loader 1.
   */
  private Uri contactUri;
  /**
   * The profile being shown. Comparing it with defaultId chooses between the own-profile and
   * other-profile layouts and groups.
   */
  String userId = "";
  final Runnable updateEmptyStateRunnable = new UpdateEmptyStateRunnable(this);
  private String firstName = "";

  /**********************************************************************************
   *
   *
   *   Public Methods
   *
   *
   *
   **********************************************************************************/

  public static WeddingListFragment newInstance(String profileUserId, int type)
  {
    WeddingListFragment fragment = new WeddingListFragment();
    Bundle bundle = new Bundle(1);
    bundle.putString("profile_userID", profileUserId);
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // 567 must match the request code used in pickContact. Other codes and cancelled picks are
    // ignored.
    switch (requestCode)
    {
      case 567:
        if (resultCode == Activity.RESULT_OK)
        {
          this.contactUri = data.getData();
          // restartLoader drops any earlier loader 1, so the new URI is queried even after a
          // previous pick.
          getLoaderManager().restartLoader(1, null, this);
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // getArguments must not be null here, which newInstance ensures.
    userId = getArguments().getString("profile_userID");
    firstName = getArguments().getString("fName");
    listType = getArguments().getInt("type", 0);
    // Created here, before onCreateView runs, because setupList adds the empty groups to it.
    groups = new Vector();
  }

  @Override
  public Loader onCreateLoader(int id, Bundle args)
  {
    CursorLoader loader = null;
    // Only id 1 is supported, as a one-column query of the picked contact URI. Other ids get null.
    if (id == 1)
    {
      String[] projection = {phoneColumn};
      loader = new CursorLoader(getActivity(), this.contactUri, projection, null, null, null);
    }
    return loader;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.wedding_list2, container, false);
    this.listView = (ExpandableListView)view.findViewById(R.id.lvExp);
    this.loadingLayout = (RelativeLayout)view.findViewById(R.id.loading_layout);
    this.listLayout = (RelativeLayout)view.findViewById(R.id.list_layout);
    this.emptyLayout = (ScrollView)view.findViewById(R.id.empty_layout);
    this.emptyHeaderText = (TextView)view.findViewById(R.id.m1);
    this.emptyBodyText = (TextView)view.findViewById(R.id.m2);
    this.emptyHeaderText.setTypeface(BridelyBuzzApplication.fontThin);
    this.emptyBodyText.setTypeface(BridelyBuzzApplication.fontRegular);

    Button searchButton = (Button)view.findViewById(R.id.search_wedding_btn);
    searchButton.setOnClickListener(new SearchWeddingClickListener(this));
    Button createButton = (Button)view.findViewById(R.id.create_wedding_btn);
    // On another user's profile both buttons are hidden. The create listener is still attached
    // below.
    if(!BridelyBuzzApplication.defaultId.equals(userId))
    {
      createButton.setVisibility(View.GONE);
      searchButton.setVisibility(View.GONE);
    }
    createButton.setOnClickListener(new CreateWeddingClickListener(this));

    // Needs listView, so this call must stay after the findViewById calls.
    setupList();
    return view;
  }

  @Override
  public void onLoadFinished(Loader loader, Object data)
  {
    Cursor cursor = (Cursor)data;
    handleContactCursor(loader, cursor);
  }

  @Override
  public void onLoaderReset(Loader loader)
  {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    System.out.println("WEDDING LIST");
  }

  final void requestProfile(String number)
  {
    // Stored again here because the contact-picker path reaches this method without
    // StepOneOkClickListener setting partnerPhone.
    this.partnerPhone = number;
    ShowProfileRequest3 request = new ShowProfileRequest3(this, Request.Method.POST, "http://service.example/showProfile.php", new PartnerLookupCallback(this), new WeddingRequestErrorListener(this), number);
    BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
  }

  // Looks up the contact name for the second number, then for the first one
  String resolveDisplayName(String firstNumber, String secondNumber)
  {
    String name = "";
    try
    {
      Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(secondNumber));
      String[] projection = new String[1];
      projection[0] = "display_name";
      Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
      // If several contacts match, the loop keeps the last row's name.
      if (cursor.moveToFirst())
        do
          name = cursor.getString(cursor.getColumnIndex("display_name"));
        while (cursor.moveToNext());
      else
        name = "";
      cursor.close();
    }
    catch (Exception e)
    {
      // A null cursor, a detached fragment or a failed query is logged and leaves name empty, so
      // the fallback below still runs.
      e.printStackTrace();
    }
    // Example: if secondNumber has no contact but firstNumber matches one, the second query
    // supplies the name. If neither matches, "" is returned.
    if (name.trim().length() == 0)
    {
      try
      {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(firstNumber));
        String[] projection = new String[1];
        projection[0] = "display_name";
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor.moveToFirst())
          do
            name = cursor.getString(cursor.getColumnIndex("display_name"));
          while (cursor.moveToNext());
        cursor.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return name;
  }

  // Returns the first of the two numbers (second one checked first) that matches a contact, or an empty string
  final String findContactName(String firstNumber, String secondNumber)
  {
    String number = "";
    try
    {
      Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(secondNumber));
      String[] projection = new String[1];
      projection[0] = "display_name";
      Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
      // Every row sets the same value, so this only tests whether any contact matches
      // secondNumber.
      if (cursor.moveToFirst())
        do
          number = secondNumber;
        while (cursor.moveToNext());
      else
        number = "";
      cursor.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // firstNumber is tried only when secondNumber matched nothing. With no match at all the result
    // stays "".
    if (number.trim().length() == 0)
    {
      try
      {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(firstNumber));
        String[] projection = new String[1];
        projection[0] = "display_name";
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor.moveToFirst())
          do
            number = firstNumber;
          while (cursor.moveToNext());
        cursor.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return number;
  }

  final void showCreateDialog()
  {
    int i = 0;
    // loggedIn is checked separately from the defaultId test in CreateWeddingClickListener.
    if (BridelyBuzzApplication.loggedIn)
    {
      weddingDialog = new Dialog(getActivity());
      weddingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // requestWindowFeature must come before setContentView, or Android throws.
      weddingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      weddingDialog.setContentView(R.layout.create_wedding_step1_1);
      ((TextView)weddingDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
      ((TextView)weddingDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);

      try {
        TelephonyManager telMgr = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
        // Only SIM state 5 reads the SIM country. All other states keep spinner index 0 and the
        // previous countryInfo.
        int simState = telMgr.getSimState();
        switch (simState) {
          case 5:
            String simCountryIso = telMgr.getSimCountryIso();
            try {
              // Two-letter and three-letter codes use different lookups. Any other length leaves
              // countryInfo as it was.
              if (simCountryIso.length() == 2)	//SIM country code has 2 letters
              {
                countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso2(simCountryIso.toUpperCase());
              }
              else if (simCountryIso.length() == 3) //SIM country code has 3 letters
              {
                countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso3(simCountryIso.toUpperCase());
              }
              String phoneCode = BridelyBuzzApplication.dataStore.getCountryPosition(countryInfo[0]);
              // getCountryPosition returns a one-based position as text, and subtracting 1 gives
              // the spinner index, so "3" selects item 2. Any failure, such as an unknown country
              // or non-numeric text, resets the index to 0.
              i = Integer.parseInt(phoneCode) - 1;
            } catch (Exception e) {
              e.printStackTrace();
              i = 0;
            }
            break;
          case 0:
            break;
          case 1:
            break;
          case 2:
            break;
          case 3:
            break;
          case 4:
            break;
        }
      } catch (Exception e) {
        // A failure getting the TelephonyManager or its SIM state is only logged, and the spinner
        // index stays 0.
        e.printStackTrace();
      }

      ((ImageView)weddingDialog.findViewById(R.id.pick_phonebook))
              .setOnClickListener(new CloseDialogListener2(this));

      countryCodeField = (EditText)weddingDialog.findViewById(R.id.register_country_code);
      // Shows countryInfo[1], which stays empty unless a SIM lookup filled countryInfo in this
      // dialog or an earlier one.
      countryCodeField.setText(countryInfo[1]);
      //Countries
      Spinner countries = (Spinner) weddingDialog.findViewById(R.id.register_countries);
      countries.setOnItemSelectedListener(new SpinnerSelectionListener(this, countries));
      countries.setSelection(i);

      phoneField = (EditText)weddingDialog.findViewById(R.id.wedding_phone_no);
      phoneField.setOnFocusChangeListener(new PhoneFocusListener6(this));

      Button okBtn1 = (Button)weddingDialog.findViewById(R.id.wedding_ok_step_1_btn);
      okBtn1.setTypeface(BridelyBuzzApplication.fontRegular);
      okBtn1.setFocusable(true);
      okBtn1.setFocusableInTouchMode(true);
      // Focusing the OK button keeps the phone field from starting focused, so PhoneFocusListener6
      // prefills it only when the user moves into it.
      okBtn1.requestFocus();
      okBtn1.setOnClickListener(new StepOneOkClickListener(this, okBtn1));
      weddingDialog.show();
    }
    else
    {
      // When not logged in, a plain message dialog is stored in okDialog so that
      // CloseDialogListener can dismiss it.
      okDialog = new Dialog(getActivity());
      okDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      okDialog.setContentView(R.layout.ok_dialog);

      TextView msgTxt = (TextView)okDialog.findViewById(R.id.ok_msg_txt);
      msgTxt.setText("Kindly login first");
      Button okBtn = (Button)okDialog.findViewById(R.id.ok_btn);
      okBtn.setOnClickListener(new CloseDialogListener(this));

      okDialog.show();
    }
  }

  final void sendFriendRequest(String number)
  {
    // WeddingRequestSentCallback receives the reply and WeddingRequestErrorListener receives
    // failures.
    AddFriendRequest2 request = new AddFriendRequest2(this, Request.Method.POST, "http://service.example/addFriend.php", new WeddingRequestSentCallback(this), new WeddingRequestErrorListener(this), number);
    BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
  }

  final void pickContact()
  {
    Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
    intent.setType("vnd.android.cursor.dir/phone_v2");
    // The result comes back through onActivityResult with the same code, 567.
    startActivityForResult(intent, 567);
  }

  public void handleContactCursor(Loader loader, Cursor cursor)
  {
    // Skips cursors delivered before any contact was picked.
    if (this.contactUri != null)
    {
      int i = loader.getId();
      // Only the first row's phone value is used, normalized by NetworkUtils.normalizePhoneNumber
      // before the lookup.
      if ((i == 1) && (cursor.moveToFirst()))
        requestProfile(NetworkUtils.normalizePhoneNumber(cursor.getString(cursor.getColumnIndex("data1"))));
    }
  }

  private void setupList()
  {
    System.out.println("setLAyout");
    // Titles and groups must stay index-aligned, so each title added is paired with one new
    // ArrayList.
    List groupTitles = new ArrayList();
    try
    {
      if(userId.equals(BridelyBuzzApplication.defaultId)) {
        groupTitles.add("My Wedding".toUpperCase());
      }
      else {
        // toUpperCase applies only to the literal, so firstName keeps its case. For example, "Sam"
        // gives "Sam'S WEDDING".
        groupTitles.add(firstName+"'s Wedding".toUpperCase());
      }
      this.groups.add(new ArrayList());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      if(userId.equals(BridelyBuzzApplication.defaultId)) {
        groupTitles.add("My Friends' Weddings".toUpperCase());
      }
      else {
        groupTitles.add(firstName+"'s Friends Weddings".toUpperCase());
      }
      this.groups.add(new ArrayList());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The third group exists only on the user's own profile, so expandGroup(2) below has the same
    // condition. Groups 0 and 1 always exist.
    if(userId.equals(BridelyBuzzApplication.defaultId)) {
      groupTitles.add("My Contacts' Weddings".toUpperCase());
      this.groups.add(new ArrayList());
    }
    this.adapter = new WeddingListAdapter(getActivity(), groupTitles, this.groups);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnGroupClickListener(new GroupClickIgnoreListener(this));
    this.listView.setOnGroupExpandListener(new GroupExpandNoOpListener(this));
    this.listView.setOnGroupCollapseListener(new GroupCollapseNoOpListener(this));
    this.listView.setOnChildClickListener(new ChildClickListener4(this));
    this.listView.expandGroup(0);
    this.listView.expandGroup(1);
    if(userId.equals(BridelyBuzzApplication.defaultId))
      this.listView.expandGroup(2);
    // Started last, once the adapter and groups exist.
    new WeddingLoadTask(this).execute(new String[] { "" });
  }

}
