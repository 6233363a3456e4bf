/*
 * Shows the weddings tied to a profile in an expandable list and drives a sequence of dialogs for
 * creating a wedding. When userId equals the application's defaultId, three groups (own, friends',
 * contacts') are first filled from the local store and then refreshed by loadWeddings, which also
 * saves them. For any other profile, two groups are filled only from the server reply. The intro,
 * date and partner-number dialogs have listeners that write shared fields such as phoneNumber and
 * countryInfo before calling sendWeddingRequest. A number picked from contacts takes the path
 * pickContact, onActivityResult, loader 1, readPhoneFromCursor and then sendWeddingRequest.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.WeddingListAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingListFragment2 extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
	/**
	 * Each field is overwritten whenever a new dialog in that role is shown, and the listener
	 * classes dismiss through these fields, so they reach the latest one.
	 */
	Dialog weddingDialog,okDialog,progressDialog;
	DatePicker weddingDatePicker;
	private RelativeLayout loadingLayout;
	private ExpandableListView listView;
	/**
	 * Built in onViewCreated; loadWeddings calls notifyDataSetChanged on it, so that method must
	 * run only after the view exists.
	 */
	WeddingListAdapter adapter;
	/**
	 * Compared with the application's defaultId to choose between the three-group view, whose
	 * weddings are saved locally, and the two-group view titled with firstName.
	 */
	String userId="";
	private int mode=0;
	private String firstName="";
	/**
	 * Created in onViewCreated and filled there with three fixed titles for the defaultId profile;
	 * for other profiles, loadWeddings adds the titles as it reads each server section.
	 */
	private List<String> groupTitles;
	/**
	 * Group contents by index: 0 own weddings, 1 friends', 2 contacts' (defaultId only). The list
	 * is created once in onCreate and cleared in onViewCreated, and the set calls in loadWeddings
	 * need those slots to exist.
	 */
	Vector<ArrayList<Wedding3>> groups;
	/**
	 * Set by onActivityResult and cleared once a number is read, so a later cursor delivery from
	 * loader 1 does not send a second request.
	 */
	private Uri contactUri;
	private final int minAge=24;
	EditText countryCodeField;
	/**
	 * Index 0 is the country passed to getCountryPosition; index 1 is the dialing code without a
	 * plus sign, as used when prefixing local numbers.
	 */
	String[] countryInfo={"",""};
	/**
	 * The generic data column that holds the number on a phone data row, and the only column that
	 * loader 1 queries.
	 */
	private final String phoneColumn="data1";
	/**
	 * phoneNumber is set by the OK and skip listeners or by readPhoneFromCursor, and it must be
	 * non-null before sendWeddingRequest runs.
	 */
	String phoneNumber;String weddingDate;
	EditText phoneField;
	String weddingTitle="";
	/**
	 * Only the user id goes into the arguments; onCreate also reads fName from them, and
	 * setFirstName can supply the name afterwards.
	 */
	public static WeddingListFragment2 newInstance(String id){
		WeddingListFragment2 f= new WeddingListFragment2();
		Bundle args = new Bundle(1);
		args.putString("profile_userID", id);
		f.setArguments(args);
		return f;
	}
	
	/**
	 * Date step of creation for a logged-in user; otherwise it shows a login notice whose OK is
	 * handled by CloseDialogClickListener.
	 */
	final void showWeddingDatePicker(){
		if(BridelyBuzzApplication.loggedIn){
			weddingDialog=new Dialog(getActivity());
			weddingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			weddingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			weddingDialog.setContentView(R.layout.create_wedding_step0_2);
			((TextView) weddingDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
			((TextView) weddingDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
			weddingDatePicker=(DatePicker)weddingDialog.findViewById(R.id.wedding_date);
			Calendar today=Calendar.getInstance();
			// Starts the picker on the same day and month one year ahead: with today at year Y,
			// month M, day D, it opens at Y+1, M, D.
			weddingDatePicker.init(today.get(Calendar.YEAR)+1, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), null);
			Button btn=(Button)weddingDialog.findViewById(R.id.wedding_next_btn);
			btn.setTypeface(BridelyBuzzApplication.fontRegular);
			btn.setOnClickListener(new DateConfirmClickListener(this, btn));
			Button skipButton=(Button)weddingDialog.findViewById(R.id.wedding_skip_btn);
			skipButton.setTypeface(BridelyBuzzApplication.fontRegular);
			skipButton.setFocusable(true);
			skipButton.setFocusableInTouchMode(true);
			// Focus starts on the skip button rather than on the picker.
			skipButton.requestFocus();
			skipButton.setOnClickListener(new DateClearClickListener(this,skipButton));
			weddingDialog.show();
		}
		else{
			okDialog=new Dialog(getActivity());
			okDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			okDialog.setContentView(R.layout.ok_dialog);
			TextView msg=(TextView) okDialog.findViewById(R.id.ok_msg_txt);
			msg.setText("Kindly login to continue");
			Button ok=(Button)okDialog.findViewById(R.id.ok_btn);
			ok.setOnClickListener(new CloseDialogClickListener(this));
			okDialog.show();
		}
	}
	
	
	/**
	 * Partner-number step. It guesses the country from the SIM to preselect the spinner and code,
	 * then wires the contact picker, the focus helper and the OK and skip listeners. Logged-out
	 * users get a notice closed by DismissDialogListener3.
	 */
	final void showPhoneDialog(){
		if(BridelyBuzzApplication.loggedIn){
			weddingDialog=new Dialog(getActivity());
			weddingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			weddingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			weddingDialog.setContentView(R.layout.create_wedding_step1_1);
			((TextView) weddingDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
			((TextView) weddingDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
			// Spinner position to preselect; it stays 0 (the first country) whenever the SIM is
			// not ready or its country cannot be resolved.
			int countryCodeIndex=0;
		    try{
		    	TelephonyManager tm=(TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		    	switch (tm.getSimState()) {
		            case TelephonyManager.SIM_STATE_ABSENT:
		                break;
		            case TelephonyManager.SIM_STATE_UNKNOWN:
		                break;
		            case TelephonyManager.SIM_STATE_READY:
		            	String iso3=tm.getSimCountryIso();
		            	try{
			            	// A SIM country code of two or three letters selects the matching
			            	// lookup; any other length leaves countryInfo as it was.
			            	if(iso3.length()==2){
			            		
			            		countryInfo=BridelyBuzzApplication.dataStore.getCountryByIso2(iso3.toUpperCase());
			            	}
			            	else if(iso3.length()==3){
			            		countryInfo=BridelyBuzzApplication.dataStore.getCountryByIso3(iso3.toUpperCase());
			            	}
			            	// The stored position is taken as one-based, so a value of 5 selects
			            	// spinner index 4; a failed lookup or parse falls back to 0.
			            	countryCodeIndex=Integer.parseInt(BridelyBuzzApplication.dataStore.getCountryPosition(countryInfo[0]))-1;
		            	}
		            	catch(Exception e){
		            		e.printStackTrace();
		            		countryCodeIndex=0;
		            	}
		                break;
		            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
		            	countryCodeIndex=0;
		                break;
		            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
		            	countryCodeIndex=0;
		                break;
		            default:
		            	countryCodeIndex=0;
		                break;
		        }
		    }
		    catch(Exception e){
		    	// Covers a missing telephony service or a failed SIM query; the dialog still
		    	// opens, with index 0.
		    	e.printStackTrace();
		    }
			ImageView pickPhone=(ImageView)weddingDialog.findViewById(R.id.pick_phonebook);
			
			
			pickPhone.setOnClickListener(new ContactPickClickListener(this));
			// The field must be assigned before the spinner listener is attached, because
			// CountrySelectListener writes the code into it on each selection.
			countryCodeField=(EditText)weddingDialog.findViewById(R.id.register_country_code);
			countryCodeField.setText(countryInfo[1]);
			Spinner countrySpinner=(Spinner)weddingDialog.findViewById(R.id.register_countries);
			countrySpinner.setOnItemSelectedListener(new CountrySelectListener(this,countrySpinner));
			// The resulting selection event lets CountrySelectListener replace countryInfo[1] with
			// the code of the chosen entry.
			countrySpinner.setSelection(countryCodeIndex);
			phoneField=(EditText)weddingDialog.findViewById(R.id.wedding_phone_no);
			phoneField.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
			Button okButton=(Button)weddingDialog.findViewById(R.id.wedding_ok_step_1_btn);
			okButton.setTypeface(BridelyBuzzApplication.fontRegular);
			okButton.setOnClickListener(new PhoneNumberOkListener(this, okButton));
			Button skipButton=(Button)weddingDialog.findViewById(R.id.wedding_skip_btn);
			skipButton.setTypeface(BridelyBuzzApplication.fontRegular);
			skipButton.setFocusable(true);
			skipButton.setFocusableInTouchMode(true);
			skipButton.setOnClickListener(new SkipPhoneClickListener(this,skipButton));
			weddingDialog.show();
		}
		else{
			okDialog=new Dialog(getActivity());
			okDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			okDialog.setContentView(R.layout.ok_dialog);
			TextView msg=(TextView) okDialog.findViewById(R.id.ok_msg_txt);
			msg.setText("Kindly login first");
			Button ok=(Button)okDialog.findViewById(R.id.ok_btn);
			ok.setOnClickListener(new DismissDialogListener3(this));
			okDialog.show();
		}
	}
	
	final void pickContact(){
		// The picker is limited to phone entries, so the returned URI names a phone data row that
		// loader 1 can read.
		Intent intent = new Intent(Intent.ACTION_PICK,
				   Uri.parse("content://contacts"));
				intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
				// Request code 567; onActivityResult does not check it, so any picked contact goes
				// on to send a request.
				startActivityForResult(intent, 567);
	}
	
	/**
	 * Final step of creation. If phoneNumber equals the first stored user detail, the wait dialog
	 * is closed and a dialog asks for a partner's number, with its OK reopening the phone dialog
	 * through RetryLoginListener. Otherwise a POST WeddingRequest2 built with this fragment is
	 * queued, and its outcome goes to WeddingCreatedResponseListener2 or WeddingErrorListener.
	 */
	final void sendWeddingRequest(){
		if(phoneNumber.equals(BridelyBuzzApplication.dataStore.getUserDetails()[0])){
			// A failed dismiss is only logged, so the notice below is still shown.
			try{
				progressDialog.dismiss();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			okDialog=new Dialog(getActivity());
			okDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			okDialog.setContentView(R.layout.ok_dialog2);
			TextView msg=(TextView) okDialog.findViewById(R.id.ok_msg_txt);
			msg.setText("You cannot live forever single. Enter your partner's number to continue!");
			msg.setTypeface(BridelyBuzzApplication.fontSerif);
			TextView title=(TextView) okDialog.findViewById(R.id.ok_title);
			title.setText("Enter Your Partner's number");
			title.setTypeface(BridelyBuzzApplication.fontScript);
			Button ok=(Button)okDialog.findViewById(R.id.ok_btn);
			ok.setOnClickListener(new RetryLoginListener(this));
			okDialog.show();
		}
		else{
			WeddingRequest2 wr=new WeddingRequest2(this,Request.Method.POST, "http://wg.weddingplanner.example/createWedding.php", new WeddingCreatedResponseListener2(this), new WeddingErrorListener(this));
			// Queued on the application's shared request queue under the tag httpRequest.
			BridelyBuzzApplication.getInstance().addToRequestQueue(wr, "httpRequest");
		}
	}
	/**
	 * First creation step for a logged-in user, with WeddingTitleClickListener handling its OK;
	 * logged-out users get a notice closed by DismissDialogClickListener2.
	 */
	public void showIntroDialog(){
		if(BridelyBuzzApplication.loggedIn){
			weddingDialog=new Dialog(getActivity());
			weddingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			weddingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			weddingDialog.setContentView(R.layout.create_wedding_step0_1);
			((TextView) weddingDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
			((TextView) weddingDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);Button okButton=(Button)weddingDialog.findViewById(R.id.wedding_ok_step_1_btn);
			okButton.setTypeface(BridelyBuzzApplication.fontRegular);
			okButton.setOnClickListener(new WeddingTitleClickListener(this,okButton));
			weddingDialog.show();
		}
		else{
			okDialog=new Dialog(getActivity());
			okDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			okDialog.setContentView(R.layout.ok_dialog);
			TextView msg=(TextView) okDialog.findViewById(R.id.ok_msg_txt);
			msg.setText("Kindly login to continue");
			Button ok=(Button)okDialog.findViewById(R.id.ok_btn);
			ok.setOnClickListener(new DismissDialogClickListener2(this));
			okDialog.show();
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	 super.onActivityResult(requestCode, resultCode, data);
	 try{
	 // A cancelled or failed pick does nothing here; a null result intent is caught below.
	 if (resultCode == Activity.RESULT_OK){
	   contactUri = data.getData();
	   // Loader 1 reads the picked contact's phone into phoneNumber asynchronously; the request
	   // is sent from readPhoneFromCursor once that value arrives.
	   getLoaderManager().restartLoader(1, null, this);
	   
	 }
	 }
	 catch(Exception e){
		 e.printStackTrace();
	 }
	}
	
	/**
	 * Runs when a loader delivers; it needs a pending contactUri, loader id 1 and at least one
	 * row, and it reads only the first row.
	 */
	public void readPhoneFromCursor(Loader<Cursor> loader,Cursor cursor){
		if(contactUri!=null && loader.getId()==1 && cursor.moveToFirst()){
			
            int index = cursor.getColumnIndex(phoneColumn);
            phoneNumber = cursor.getString(index);
            
            // turn a local number into the international form
            if(phoneNumber.startsWith("0") && phoneNumber.length()>2){
            	phoneNumber="+"+countryInfo[1]+phoneNumber.substring(1);
            }
            contactUri=null;
            // The wait dialog is shown before sending so that sendWeddingRequest can close it if
            // the number is rejected.
            progressDialog=DialogUtils.showWaitDialog(getActivity());
            sendWeddingRequest();
		}
	}
	
	/**
	 * Reads the profile id and first name from the arguments; groups is created here so it
	 * outlives view recreation, while onViewCreated refills it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    userId=getArguments().getString("profile_userID");
	    firstName=getArguments().getString("fName");
		groups = new Vector<ArrayList<Wedding3>>();
		
		
	 }
	/**
	 * Only id 1 gets a loader, which queries contactUri for the phone column; other ids return
	 * null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		
		CursorLoader cursorLoader=null;
		if(id==1){
			 String[] projection = { phoneColumn };
			 cursorLoader=new CursorLoader(getActivity(), contactUri, projection, null, null, null);
			 
		}
		return cursorLoader;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.wedding_list, container, false);
		
		listView = (ExpandableListView) v.findViewById(R.id.lvExp);
		loadingLayout=(RelativeLayout)v.findViewById(R.id.loading_layout);
		return v;

	}
	
	/**
	 * Fills the groups from a server reply holding the arrays myWedding and friends, plus contacts
	 * for defaultId only. Each section has its own try, so a missing array skips only that group,
	 * and each entry has its own try, so a malformed wedding is skipped alone. For defaultId,
	 * entries get roles 0, 1 and 2 and are saved locally; for other profiles, group titles are
	 * added using firstName.
	 */
	public void loadWeddings(JSONObject jObj){
		JSONArray jArray;
		
		int length=0;
		ArrayList<Wedding3> myWeddings=new ArrayList<Wedding3>(), friendWeddings=new ArrayList<Wedding3>(),myContactWeddings=new ArrayList<Wedding3>();
		
		System.out.println("WEDDINGS ");
		try{
			jArray=jObj.getJSONArray("myWedding");
			System.out.println("WEDDINGS L:" + jArray.length());
			// length is reused below to detect an empty own-wedding list.
			length=jArray.length();
			
			try{
				if(userId.equals(BridelyBuzzApplication.defaultId)){
			    	
			    	for(int x=0;x<length;x++){
			    		try{
			    			Wedding3 w=new Wedding3(jArray.getJSONObject(x));
			    			w.setRole("0");
			    			myWeddings.add(w);
			    			BridelyBuzzApplication.dataStore.saveWedding(w);
			    		}
			    		catch(Exception e){
			    			e.printStackTrace();
			    		}
			    		
			    	}
			    }
			    else{
			    	for(int x=0;x<length;x++){
			    		try{
			    			Wedding3 w=new Wedding3(jArray.getJSONObject(x));
			    			
			    					myWeddings.add(w);
			    		}
			    		catch(Exception e){
			    			e.printStackTrace();
			    		}
			    		
			    	}
			    }
			}
			catch(Exception e){
	    		e.printStackTrace();
	    	}
			if(userId.equals(BridelyBuzzApplication.defaultId)){
				// An empty list still gets one blank Wedding3 so that group 0 shows a row, as in
				// onViewCreated.
				if(length==0){
					Wedding3 w=new Wedding3();
	    			
	    			myWeddings.add(w);
				}
			}
			else{
				groupTitles.add(firstName+"'s Wedding");
			}
			// Replaces slot 0; onViewCreated must already have created slots 0 and 1.
			groups.set(0, myWeddings);
	    }
		catch(Exception e){
			e.printStackTrace();
		}
		try{
			jArray = jObj.getJSONArray("friends");
			length=jArray.length();
			try{
				if(userId.equals(BridelyBuzzApplication.defaultId)){
					for(int x=0;x<jArray.length();x++){
						try{
			    			Wedding3 w=new Wedding3(jArray.getJSONObject(x));
			    			w.setRole("1");
			    			friendWeddings.add(w);
			    			BridelyBuzzApplication.dataStore.saveWedding(w);
			    		}
			    		catch(Exception e){
			    			e.printStackTrace();
			    		}
			    		
					}
				}
				else{
					for(int x=0;x<jArray.length();x++){
						try{
			    			Wedding3 w=new Wedding3(jArray.getJSONObject(x));
			    			
			    					friendWeddings.add(w);
			    		}
			    		catch(Exception e){
			    			e.printStackTrace();
			    		}
			    		
					}
				}
			}
			catch(Exception e){
    			e.printStackTrace();
			}
			if(!userId.equals(BridelyBuzzApplication.defaultId)){
				groupTitles.add(firstName+"'s Friends Weddings");
			}
			groups.set(1, friendWeddings);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		if(userId.equals(BridelyBuzzApplication.defaultId)){
			try{
				jArray = jObj.getJSONArray("contacts");
				length=jArray.length();
				try{
					if(userId.equals(BridelyBuzzApplication.defaultId)){
						for(int x=0;x<jArray.length();x++){
				    		
				    			
				    			try{
					    			Wedding3 w=new Wedding3(jArray.getJSONObject(x));
					    			w.setRole("2");
					    			myContactWeddings.add(w);
					    			BridelyBuzzApplication.dataStore.saveWedding(w);
					    		
				    		
				    			}
				    		catch(Exception e){
				    			e.printStackTrace();
				    		}
				    		
				    	}
					}
					else{
						for(int x=0;x<jArray.length();x++){
				    		
				    					try{
					    			Wedding3 w=new Wedding3(jArray.getJSONObject(x));
					    			myContactWeddings.add(w);
					    		
				    		
				    			}
				    		catch(Exception e){
				    			e.printStackTrace();
				    		}
				    		
				    	}
					}
				}
				catch(Exception e){
	    			e.printStackTrace();
				}
				// Slot 2 exists only for defaultId, which is the only case that reaches here.
				groups.set(2,myContactWeddings);
				
			}
			catch(Exception e){
				e.printStackTrace();
			}
			
			// Sorts the same list object held in slot 2 by the natural order of Wedding3; if the
			// contacts array was missing, the list is empty and slot 2 is unchanged.
			Collections.sort(myContactWeddings);
			
		}
		// Redraws the list from the updated groups and titles.
		adapter.notifyDataSetChanged();
		
	}
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Loader results go to readPhoneFromCursor, which checks the loader id itself.
		readPhoneFromCursor(loader, cursor);
	}
	/**
	 * No cursor is kept beyond onLoadFinished, so nothing needs releasing.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
	
	/**
	 * Rebuilds titles and groups each time the view is created. For defaultId, the three groups
	 * are loaded from the local store by index, and group 0 gets a blank entry when empty;
	 * otherwise two empty groups wait for loadWeddings. Groups 0 and 1 are expanded, and group 2
	 * as well for defaultId.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		super.onViewCreated(view, savedInstanceState);

		groupTitles = new ArrayList<String>();
		
		groups.clear();
		groups.add(new ArrayList<Wedding3>());
		groups.add(new ArrayList<Wedding3>());
		
		
		if (userId.equals(BridelyBuzzApplication.defaultId)){
			groupTitles.add("My Wedding");
			groupTitles.add("My Friends' Wedding");
			groupTitles.add("My Contacts' Weddings");
			groups.add(new ArrayList<Wedding3>());
		    groups.set(0, BridelyBuzzApplication.dataStore.getWeddings(0));
			groups.set(1, BridelyBuzzApplication.dataStore.getWeddings(1));
			groups.set(2, BridelyBuzzApplication.dataStore.getWeddings(2));
			
			
		    if(groups.get(0).size()==0){
		    	
		    	groups.get(0).add(new Wedding3());
		    }
			
		}
		// loadWeddings later changes groupTitles and groups and then notifies this adapter.
		adapter=new WeddingListAdapter(getActivity(),groupTitles,groups,this);
		listView.setAdapter(adapter);
		
		listView.setOnGroupClickListener(new WeddingGroupClickListener(this));
		listView.setOnGroupExpandListener(new GroupExpandListener6(this));
  		listView.setOnGroupCollapseListener(new GroupCollapseListener6(this));
  		listView.setOnChildClickListener(new WeddingItemClickListener3(this));
  		listView.expandGroup(0);
  		listView.expandGroup(1);
  		if(userId.equals(BridelyBuzzApplication.defaultId)){
  			listView.expandGroup(2);
  		}
    	
	}
	/**
	 * Used in the group titles that loadWeddings adds for other profiles, so it must be set before
	 * that call.
	 */
	public void setFirstName(String s){
		firstName=s;
	}
	
}
