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
  int listType = 0;
  Dialog loadingDialog;
  RelativeLayout listLayout;
  private RelativeLayout loadingLayout;
  ScrollView emptyLayout;
  TextView emptyHeaderText, emptyBodyText;
  Vector groups;
  String partnerPhone, partnerId;
  Dialog weddingDialog;
  Dialog okDialog, spareDialog;
  EditText phoneField,countryCodeField;
  String[] countryInfo = new String[] {"", ""};
  private final String phoneColumn = "data1";
  private final int minCount = 0;
  private final int maxLength = 24;
  private Uri contactUri;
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

  public static WeddingListFragment newInstance(String paramString, int paramInt)
  {
    WeddingListFragment localWeddingListFragment = new WeddingListFragment();
    Bundle localBundle = new Bundle(1);
    localBundle.putString("profile_userID", paramString);
    localBundle.putInt("type", paramInt);
    localWeddingListFragment.setArguments(localBundle);
    return localWeddingListFragment;
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    switch (paramInt1)
    {
      case 567:
        if (paramInt2 == Activity.RESULT_OK)
        {
          this.contactUri = paramIntent.getData();
          getLoaderManager().restartLoader(1, null, this);
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    userId = getArguments().getString("profile_userID");
    firstName = getArguments().getString("fName");
    listType = getArguments().getInt("type", 0);
    groups = new Vector();
  }

  @Override
  public Loader onCreateLoader(int paramInt, Bundle paramBundle)
  {
    CursorLoader localCursorLoader = null;
    if (paramInt == 1)
    {
      String[] arrayOfString = {phoneColumn};
      localCursorLoader = new CursorLoader(getActivity(), this.contactUri, arrayOfString, null, null, null);
    }
    return localCursorLoader;
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = paramLayoutInflater.inflate(R.layout.wedding_list2, paramViewGroup, false);
    this.listView = (ExpandableListView)view.findViewById(R.id.lvExp);
    this.loadingLayout = (RelativeLayout)view.findViewById(R.id.loading_layout);
    this.listLayout = (RelativeLayout)view.findViewById(R.id.list_layout);
    this.emptyLayout = (ScrollView)view.findViewById(R.id.empty_layout);
    this.emptyHeaderText = (TextView)view.findViewById(R.id.m1);
    this.emptyBodyText = (TextView)view.findViewById(R.id.m2);
    this.emptyHeaderText.setTypeface(BridelyBuzzApplication.fontThin);
    this.emptyBodyText.setTypeface(BridelyBuzzApplication.fontRegular);

    Button localButtonLeft = (Button)view.findViewById(R.id.search_wedding_btn);
    localButtonLeft.setOnClickListener(new SearchWeddingClickListener(this));
    Button localButtonRight = (Button)view.findViewById(R.id.create_wedding_btn);
    if(!BridelyBuzzApplication.defaultId.equals(userId))
    {
      localButtonRight.setVisibility(View.GONE);
      localButtonLeft.setVisibility(View.GONE);
    }
    localButtonRight.setOnClickListener(new CreateWeddingClickListener(this));

    setupList();
    return view;
  }

  @Override
  public void onLoadFinished(Loader paramLoader, Object paramObject)
  {
    Cursor localCursor = (Cursor)paramObject;
    handleContactCursor(paramLoader, localCursor);
  }

  @Override
  public void onLoaderReset(Loader paramLoader)
  {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    System.out.println("WEDDING LIST");
  }

  final void requestProfile(String number)
  {
    this.partnerPhone = number;
    ShowProfileRequest3 localRequest = new ShowProfileRequest3(this, Request.Method.POST, "http://service.example/showProfile.php", new PartnerLookupCallback(this), new WeddingRequestErrorListener(this), number);
    BridelyBuzzApplication.getInstance().addToRequestQueue(localRequest, "httpRequest");
  }

  // Looks up the contact name for the second number, then for the first one
  String resolveDisplayName(String paramString1, String paramString2)
  {
    String str2 = "";
    try
    {
      Uri localUri1 = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(paramString2));
      String[] arrayOfString1 = new String[1];
      arrayOfString1[0] = "display_name";
      Cursor localCursor1 = getActivity().getContentResolver().query(localUri1, arrayOfString1, null, null, null);
      if (localCursor1.moveToFirst())
        do
          str2 = localCursor1.getString(localCursor1.getColumnIndex("display_name"));
        while (localCursor1.moveToNext());
      else
        str2 = "";
      localCursor1.close();
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
    if (str2.trim().length() == 0)
    {
      try
      {
        Uri localUri2 = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(paramString1));
        String[] arrayOfString2 = new String[1];
        arrayOfString2[0] = "display_name";
        Cursor localCursor2 = getActivity().getContentResolver().query(localUri2, arrayOfString2, null, null, null);
        if (localCursor2.moveToFirst())
          do
            str2 = localCursor2.getString(localCursor2.getColumnIndex("display_name"));
          while (localCursor2.moveToNext());
        localCursor2.close();
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
    }
    return str2;
  }

  // Returns the first of the two numbers (second one checked first) that matches a contact, or an empty string
  final String findContactName(String paramString1, String paramString2)
  {
    String str2 = "";
    try
    {
      Uri localUri1 = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(paramString2));
      String[] arrayOfString1 = new String[1];
      arrayOfString1[0] = "display_name";
      Cursor localCursor1 = getActivity().getContentResolver().query(localUri1, arrayOfString1, null, null, null);
      if (localCursor1.moveToFirst())
        do
          str2 = paramString2;
        while (localCursor1.moveToNext());
      else
        str2 = "";
      localCursor1.close();
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
    if (str2.trim().length() == 0)
    {
      try
      {
        Uri localUri2 = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(paramString1));
        String[] arrayOfString2 = new String[1];
        arrayOfString2[0] = "display_name";
        Cursor localCursor2 = getActivity().getContentResolver().query(localUri2, arrayOfString2, null, null, null);
        if (localCursor2.moveToFirst())
          do
            str2 = paramString1;
          while (localCursor2.moveToNext());
        localCursor2.close();
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
    }
    return str2;
  }

  final void showCreateDialog()
  {
    int i = 0;
    if (BridelyBuzzApplication.loggedIn)
    {
      weddingDialog = new Dialog(getActivity());
      weddingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      weddingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      weddingDialog.setContentView(R.layout.create_wedding_step1_1);
      ((TextView)weddingDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
      ((TextView)weddingDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);

      try {
        TelephonyManager telMgr = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        switch (simState) {
          case 5:
            String simCountryIso = telMgr.getSimCountryIso();
            try {
              if (simCountryIso.length() == 2)	//SIM country code has 2 letters
              {
                countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso2(simCountryIso.toUpperCase());
              }
              else if (simCountryIso.length() == 3) //SIM country code has 3 letters
              {
                countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso3(simCountryIso.toUpperCase());
              }
              String phoneCode = BridelyBuzzApplication.dataStore.getCountryPosition(countryInfo[0]);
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
        e.printStackTrace();
      }

      ((ImageView)weddingDialog.findViewById(R.id.pick_phonebook))
              .setOnClickListener(new CloseDialogListener2(this));

      countryCodeField = (EditText)weddingDialog.findViewById(R.id.register_country_code);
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
      okBtn1.requestFocus();
      okBtn1.setOnClickListener(new StepOneOkClickListener(this, okBtn1));
      weddingDialog.show();
    }
    else
    {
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
    AddFriendRequest2 localRequest = new AddFriendRequest2(this, Request.Method.POST, "http://service.example/addFriend.php", new WeddingRequestSentCallback(this), new WeddingRequestErrorListener(this), number);
    BridelyBuzzApplication.getInstance().addToRequestQueue(localRequest, "httpRequest");
  }

  final void pickContact()
  {
    Intent localIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
    localIntent.setType("vnd.android.cursor.dir/phone_v2");
    startActivityForResult(localIntent, 567);
  }

  public void handleContactCursor(Loader paramLoader, Cursor paramCursor)
  {
    Cursor localCursor = paramCursor;
    if (this.contactUri != null)
    {
      int i = paramLoader.getId();
      if ((i == 1) && (localCursor.moveToFirst()))
        requestProfile(NetworkUtils.normalizePhoneNumber(localCursor.getString(localCursor.getColumnIndex("data1"))));
    }
  }

  private void setupList()
  {
    System.out.println("setLAyout");
    List localList = new ArrayList();
    try
    {
      if(userId.equals(BridelyBuzzApplication.defaultId)) {
        localList.add("My Wedding".toUpperCase());
      }
      else {
        localList.add(firstName+"'s Wedding".toUpperCase());
      }
      this.groups.add(new ArrayList());
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
    try
    {
      if(userId.equals(BridelyBuzzApplication.defaultId)) {
        localList.add("My Friends' Weddings".toUpperCase());
      }
      else {
        localList.add(firstName+"'s Friends Weddings".toUpperCase());
      }
      this.groups.add(new ArrayList());
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }
    if(userId.equals(BridelyBuzzApplication.defaultId)) {
      localList.add("My Contacts' Weddings".toUpperCase());
      this.groups.add(new ArrayList());
    }
    this.adapter = new WeddingListAdapter(getActivity(), localList, this.groups);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnGroupClickListener(new GroupClickIgnoreListener(this));
    this.listView.setOnGroupExpandListener(new GroupExpandNoOpListener(this));
    this.listView.setOnGroupCollapseListener(new GroupCollapseNoOpListener(this));
    this.listView.setOnChildClickListener(new ChildClickListener4(this));
    this.listView.expandGroup(0);
    this.listView.expandGroup(1);
    if(userId.equals(BridelyBuzzApplication.defaultId))
      this.listView.expandGroup(2);
    new WeddingLoadTask(this).execute(new String[] { "" });
  }

}
