/*
 * Runs the home feed screen. It shows a RecyclerView of feed cards, which starts with placeholder
 * cards, and a sliding-up panel holding a three-page ViewPager of child fragments. It also draws a
 * series of onboarding and wedding-setup tooltips over the root view. Data arrives through POST
 * requests on the application request queue and through the application data store; refreshFeeds
 * copies stored feed items into the shared feedList and then tells each child fragment to refresh.
 * Picking a contact runs through pickContact, onActivityResult, a CursorLoader and
 * onContactLoaded, and ends in the spouse tooltip with the chosen number filled in. onCreateView
 * must run first, because every other view method reads the fields it assigns.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.SlidingTabLayout;
import com.elririo.telemedia.bride.lybuzz.adapter.WhatsHotAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Feed;
import com.elririo.telemedia.bride.lybuzz.model.Message;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.elririo.telemedia.bride.lybuzz.util.ImageResizer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class implements the raw LoaderManager.LoaderCallbacks type, so onLoadFinished receives the
 * cursor as a plain Object and must cast it.
 */
public class WhatsHotFragment extends Fragment implements View.OnClickListener,LoaderManager.LoaderCallbacks, ToolTipView.OnToolTipViewClickedListener{
	/**
	 * newInstance stores the new-user flag in the arguments bundle under this key.
	 */
	private static final String ARG_NEW_USER_KEY = "newUser";
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The offline banner is set once here, when the view is created, and it does not change
		// later by itself. The exception is caught so a failed network check does not stop the
		// scroll listener and the contacts task from being set up below.
		super.onViewCreated(view, savedInstanceState);
		try {
			if(!NetworkUtils.isNetworkAvailable(getActivity()))
				networkLayout.setVisibility(View.VISIBLE);
			else
				networkLayout.setVisibility(View.GONE);
		}catch (Exception e) {
			e.printStackTrace();
		}
		// The recyclerView assigned in onCreateView must already exist here; onCreateView returns
		// null when it has no container, so this line needs that method to have inflated the
		// layout.
		recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
		// The task runs with a single empty-string argument.
		new ContactsLoadTask2(this).execute(new String[]{""});
	}
	
	/**
	 * The bundle is sized for its one entry, and the flag is stored through setArguments so the
	 * framework can restore it when it recreates the fragment.
	 */
	public static WhatsHotFragment newInstance(boolean newUser) {
		WhatsHotFragment fragment = new WhatsHotFragment();
		Bundle args = new Bundle(1);
		args.putBoolean(ARG_NEW_USER_KEY,newUser);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * These two values are the raw column names for a phone entry's number and its display name.
	 * onCreateLoader uses them as the projection, and onContactLoaded uses them to read the picked
	 * row.
	 */
	private final String phoneDataColumn = "data1";
	private final String nameDataColumn = "display_name";
	private RecyclerView recyclerView;
	RecyclerView.Adapter feedAdapter;
	LinearLayoutManager layoutManager;
	private SlidingTabLayout slidingTabs;
	/**
	 * currentPage works with pageCount to limit paging. loadMoreFeeds sends a request only while
	 * currentPage is below pageCount, then sets it equal to pageCount, so repeated scroll events
	 * send no duplicate request until pageCount rises again.
	 */
	private int currentPage = 0;
	public SlidingUpPanelLayout slidingPanel;
	private View rootView;
	private FriendsListFragment profileManager;
	private TodoListFragment pdManager;
	public NotificationsFragment feedManager;
	/**
	 * loadingLayout is made visible when a load-more request starts. networkLayout is the offline
	 * banner that onViewCreated shows or hides.
	 */
	RelativeLayout loadingLayout,networkLayout;
	private ToolTipRelativeLayout tooltipLayout;
	BridelyBuzz activity;
	/**
	 * The same list object is handed to WhatsHotAdapter. refreshFeeds therefore changes it in
	 * place with set and add, and never replaces it, so the adapter keeps showing this list.
	 */
	ArrayList feedList;
	private Uri contactUri;
	private ImageView profileImageView;
	ToolTipView tooltipView;
	/**
	 * The initial name is replaced by a timestamp name each time createPhotoFile runs. The 1007
	 * branch of onActivityResult reads whichever name was set last.
	 */
	private String photoFileName = "temporary_holder.jpg";
	/**
	 * imagePath holds the path of the last picture chosen through the 1007, 1008 or 1003 result
	 * branches.
	 */
	String imagePath = "";
	Dialog pictureDialog,okDialog,notificationDialog;
	EditText phoneEdit,countryCodeEdit;
	TextView firstNameText,lastNameText;
	RadioButton genderFemaleRadio;
	String phoneNumber = "";
	/**
	 * countryInfo has two slots. Slot 0 is passed to getCountryPosition and slot 1 is written into
	 * the country-code field. It keeps its last value if a SIM lookup fails.
	 */
	String[] countryInfo = {"",""};
	DatePicker weddingDatePicker;
	String weddingId;
	Dialog progressDialog;
	int pageCount = 0;
	private final int pageSize = 15;
	int requestCount = 0;
	int refreshPending = 0;
	boolean isNewUser = false;
	String firstNameValue = "";
	String lastNameValue = "";
	String spouseName = "";
	@Override
	public void onClick(View view) {
	}
	
	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		if (id == 1) {
			String[] projection = {phoneDataColumn,nameDataColumn};
			 return new CursorLoader(getActivity(), contactUri, projection, null,
		               null, null);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		onContactLoaded(loader, (Cursor) data);
	}

	/**
	 * contactUri is null until a contact is picked, and then nothing happens. Only the first row
	 * of the cursor is read. A failure while reading the name is caught on its own, so the number
	 * is still kept. The code-prefix step reads countryCodeEdit, so showWeddingSpouseTooltip must
	 * already have bound that field.
	 */
	public void onContactLoaded(Loader loader, Cursor cursor) {
		if (contactUri != null) {
			if (loader.getId() == 1 && cursor.moveToFirst()) {
				phoneNumber = cursor.getString(cursor.getColumnIndex(phoneDataColumn));
				try {
					spouseName = cursor.getString(cursor.getColumnIndex(nameDataColumn));
				}catch (Exception e) {
					e.printStackTrace();
				}
				// a local number gets the selected country code in place of its leading digit
				if (!phoneNumber.startsWith("+") && phoneNumber.length() > 1) {
					phoneNumber = "+" + countryCodeEdit.getText().toString() + phoneNumber.substring(1);
				}
			}
			// The spouse tooltip is rebuilt even when the cursor has no row, so it always shows
			// the current phoneNumber and spouseName values.
			showWeddingSpouseTooltip();
		}
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if(container==null){
	        return null;
	    }
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (actionBar != null) 
			actionBar.show();
		
		// The shared image width is the application's screen width minus
		// NetworkUtils.dpToPx(2.0F), computed again each time the view is created.
		BridelyBuzz.imageWidth = BridelyBuzzApplication.getInstance().getScreenWidth()-NetworkUtils.dpToPx(2.0F,getActivity());
		rootView = inflater.inflate(R.layout.whats_hot_layout, container, false);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		recyclerView.setHasFixedSize(true);

		// use a linear layout manager
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		// Placeholders give the list rows to draw before any real feed data has been stored.
		// refreshFeeds later overwrites them by position.
		feedList = createBuzzPlaceholders();
		feedAdapter = new WhatsHotAdapter(feedList,this.getActivity());
		recyclerView.setAdapter(feedAdapter);
				
		loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loading_layout);
		networkLayout = (RelativeLayout) rootView.findViewById(R.id.network_layout);
		ImageView cancelLayout = (ImageView) rootView.findViewById(R.id.network_cancel);
		cancelLayout.setOnClickListener(new HideViewClickListener(this));
		slidingPanel = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
		// The collapsed panel shows a strip of NetworkUtils.dpToPx(48.0F).
		slidingPanel.setPanelHeight(NetworkUtils.dpToPx(48.0F, getActivity()));
		
		List managerList = this.createManagers();
		ViewPager vp = (ViewPager) rootView.findViewById(R.id.viewpager);
		// Pages appear in the order createManagers builds its list, and tab indices follow that
		// order.
		vp.setAdapter(new WeddingPagerAdapter(this,getChildFragmentManager(), managerList));
		slidingTabs = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);
		slidingTabs.setCustomTabView(R.layout.tab4, R.id.action_title);
		// With three pages, an offscreen limit of 3 keeps every page alive. The child fragments'
		// views are not torn down while their page is hidden.
		vp.setOffscreenPageLimit(3);
		
		slidingTabs.setViewPager(vp);
		slidingTabs.setCustomTabColorizer(new ThemeColorProvider3(this));
		
		slidingTabs.setOnPageChangeListener(new WeddingPageChangeListener(this));
		return rootView;
	}

	/**
	 * The list order fixes the tab indices. Index 0 is profileManager, 1 is pdManager and 2 is
	 * feedManager. updateTabCount and onFeedsLoaded write tab 1, and updateTabSubtitle writes tab
	 * 2, so reordering this list changes which tab they label. The fields are assigned here so
	 * refreshFeeds and onFeedsLoaded can call the children directly.
	 */
	private List createManagers() {
		List list = new ArrayList();
		profileManager = FriendsListFragment.newInstance(BridelyBuzzApplication.defaultId);
		pdManager = TodoListFragment.newInstance();
		feedManager = NotificationsFragment.newInstance();
		list.add(profileManager);
		list.add(pdManager);
		list.add(feedManager);
		return list;
	}

	/**
	 * The first argument, path, is used as the first name and id as the last name. If either is
	 * empty the method returns before anything is saved or sent. Gender defaults to the first
	 * entry of the gender array and switches to the second when the female radio is checked. That
	 * radio is bound only by showOnboardingStep1Tooltip, which must have run first. The settings
	 * are saved locally before both POST requests are queued.
	 */
	void updateProfileName(String path,String id){
		final String[] gender = this.getActivity().getResources().getStringArray(R.array.gender);
		final String sex = gender[0];
		final String fName = path;
		final String lName = id;
		if (fName.length()==0 || lName.length()==0) {
			return;
		}
		AddPartnerRequest stringReq =
				new AddPartnerRequest(this,Request.Method.POST,"http://api.backend.example/updateProfileName.php", new XmlResponseHandler(this), new ErrorPrintListener(this),gender,fName,lName);
		String lSex = sex;
		if (this.genderFemaleRadio.isChecked()) {
			lSex = gender[1];
		}
		BridelyBuzzApplication.dataStore.saveSetting("gender", lSex);
		BridelyBuzzApplication.dataStore.saveSetting("fName", fName);
		BridelyBuzzApplication.dataStore.saveSetting("lName", lName);
		BridelyBuzzApplication.getInstance().addToRequestQueue(stringReq, "httpRequest");
		 GenderUpdateRequest ur = new GenderUpdateRequest(this,Request.Method.POST,"http://api.backend.example/updateProfileField.php", new XmlResponseHandler(this), new ErrorPrintListener(this),gender);
		 BridelyBuzzApplication.getInstance().addToRequestQueue(ur, "httpRequest");
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each branch handles one request code. Code 567 is the one pickContact uses. Code 1003 is
		// handled after the switch, where it falls into default.
		switch (requestCode) {
		case 567:
			if (resultCode == Activity.RESULT_OK) {
				contactUri = data.getData();
				// restartLoader is used rather than init so that a second pick queries the new
				// contactUri instead of reusing the first result. The results arrive in
				// onLoadFinished.
				getLoaderManager().restartLoader(1, null, this);
			}
			break;
		case 1007:
			if (resultCode == Activity.RESULT_OK) {
				// The path is built from the current photoFileName, so this branch depends on
				// createPhotoFile having set that name for the same capture.
				imagePath = Environment.getExternalStorageDirectory() + "/"
						+ photoFileName;
				
				Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
				profileImageView.setImageBitmap(myBitmap);
			}
			break;
		case 1008:
			// A null intent is rejected here. The picked image Uri is resolved to a file path
			// through the MediaStore DATA column.
			if (resultCode == Activity.RESULT_OK && data != null) {
				
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getActivity().getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				// columnIndex is -1 when the cursor has no row or no DATA column. In that case the
				// cursor is closed and nothing is shown.
				int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
				if (columnIndex == -1) {
					cursor.close();
					break;
				}
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
				imagePath=picturePath;
				try {
					// The picture is loaded through ImageResizer with a bound of 1080 rather than
					// decoded at full size. If resizing fails, profileImageView keeps its previous
					// image.
					ImageResizer resizer = new ImageResizer(new File(picturePath),1080);
					Bitmap bitmap = resizer.getBitmap();
					profileImageView.setImageBitmap(bitmap);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		// For code 1003, only imagePath is recorded; no preview is set. A result with no path
		// column returns early, which is safe here because nothing follows in the method.
		if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getActivity().getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
			if (columnIndex == -1) {
				cursor.close();
				return;
			}
			String picturePath = cursor.getString(columnIndex);
			cursor.close();
			imagePath=picturePath;
		}
	}
	
	/**
	 * This dialog and showProfilePhotoPicker share pictureDialog and profileImageView, so results
	 * from onActivityResult are drawn into whichever dialog was built last. requestWindowFeature
	 * must come before setContentView, because Android rejects feature requests after content has
	 * been added. The gallery and camera icons are optional in the layout and are wired only when
	 * present.
	 */
	void showProfilePhotoDialog(){
		pictureDialog = new Dialog(this.getActivity());
		pictureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		pictureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pictureDialog.setContentView(R.layout.edit_profile);
		profileImageView = (ImageView) pictureDialog.findViewById(R.id.update_profile_img);
		TextView titleText = (TextView) pictureDialog.findViewById(R.id.create_profile_title);
		titleText.setText("Update Profile Picture");
		Button performbtn = (Button) pictureDialog.findViewById(R.id.update_wedding_btn);
		performbtn.setOnClickListener(new ProfilePictureUploadClickListener(this));
		
		final ImageView gallLayout = (ImageView) pictureDialog.findViewById(R.id.gallery);
		if(gallLayout != null)
			gallLayout.setOnClickListener(new ProfilePictureGalleryClickListener(this));
		final ImageView camLayout = (ImageView) pictureDialog.findViewById(R.id.camera);
		if(camLayout != null)
			camLayout.setOnClickListener(new ProfilePictureCaptureClickListener(this));
		pictureDialog.show();
	}
	
	/**
	 * This builds the capture target and also updates photoFileName as a side effect.
	 */
	Uri getPhotoUri() {
		return Uri.fromFile(createPhotoFile());
	}

	/**
	 * When external storage is not mounted, the method returns null and photoFileName is left
	 * unchanged. A failed createNewFile is only printed; the File object is still returned. Names
	 * come from the current millisecond, so two calls in the same millisecond reuse one name.
	 */
	private File createPhotoFile() {
		File photoFile = null;
		if (isExternalStorageMounted()) {
			photoFileName = System.currentTimeMillis() + ".jpg";
			File path = new File(Environment.getExternalStorageDirectory(),
					photoFileName);
			photoFile = path;
			
			try {
				path.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return photoFile;
	}

	private boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
	
	/**
	 * This dialog uses the same layout as showProfilePhotoDialog but wires the cover listeners
	 * instead. It keeps the layout's own title text.
	 */
	void showProfilePhotoPicker(){
		pictureDialog = new Dialog(this.getActivity());
		pictureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		pictureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pictureDialog.setContentView(R.layout.edit_profile);
		profileImageView = (ImageView) pictureDialog.findViewById(R.id.update_profile_img);
		Button uploadButton = (Button) pictureDialog.findViewById(R.id.update_wedding_btn);
		uploadButton.setOnClickListener(new CoverUploadClickListener2(this));
		
		ImageView gallLayout = (ImageView) pictureDialog.findViewById(R.id.gallery);
		if (gallLayout != null) 
			gallLayout.setOnClickListener(new CoverGalleryClickListener(this));
		ImageView camLayout = (ImageView) pictureDialog.findViewById(R.id.camera);
		if (camLayout != null) 
			camLayout.setOnClickListener(new CoverCaptureClickListener(this));
		pictureDialog.show();
	}
	
	/**
	 * Every tooltip method overwrites tooltipView with its newest view, so dismissTooltip removes
	 * only the last one shown. Inflating with recyclerView as parent and attachToRoot false gives
	 * the view layout parameters without adding it to the list. The transparent tooltip color
	 * leaves the inflated layout to supply the look. The tooltip is anchored on rootView.
	 */
	void showGettingStartedTooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.notification_tooltip,recyclerView,false);
		TextView titleTxt = (TextView)view.findViewById(R.id.tooltip_title);
		titleTxt.setText(this.getActivity().getResources().getString(R.string.getting_started));
		TextView msgTxt = (TextView)view.findViewById(R.id.tooltip_body);
		msgTxt.setText(this.getActivity().getResources().getString(R.string.getting_started_note));
		Button okButton = (Button) view.findViewById(R.id.tooltip_ok_btn);
		okButton.setText(this.getActivity().getResources().getString(R.string.lets_go));
		okButton.setOnClickListener(new ConditionalHideListener(this));
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new ClickHideRefreshListener(this));
		titleTxt.setTypeface(BridelyBuzzApplication.fontThin);
		okButton.setTypeface(BridelyBuzzApplication.fontRegular);
		msgTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	
	/**
	 * Step 2 has four actions: two separate buttons for profile and cover, a confirm button and a
	 * cancel icon. Each is handled by its own listener class.
	 */
	void showOnboardingStep2Tooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.onboarding_step2,recyclerView,false);
		TextView titleTxt = (TextView)view.findViewById(R.id.tooltip_title);
		TextView msgTxt = (TextView)view.findViewById(R.id.gender_txt);
		Button okButton = (Button) view.findViewById(R.id.tooltip_ok_btn);
		Button btn1 = (Button) view.findViewById(R.id.tooltip_profile_btn);
		btn1.setOnClickListener(new ReloadClickListener2(this));
		Button btn2 = (Button) view.findViewById(R.id.tooltip_cover_btn);
		btn2.setOnClickListener(new RefreshListClickListener(this));
		okButton.setOnClickListener(new DelayedActionClickListener(this));
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new DelayedLoadClickListener(this));
		titleTxt.setTypeface(BridelyBuzzApplication.fontThin);
		okButton.setTypeface(BridelyBuzzApplication.fontRegular);
		msgTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	/**
	 * When defaultId is "-1", the confirm button's label becomes the finish string. The button
	 * keeps the same listener either way.
	 */
	void showOnboardingStep3Tooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.onboarding_step3,recyclerView,false);
		TextView titleTxt = (TextView)view.findViewById(R.id.tooltip_title);
		TextView msgTxt = (TextView)view.findViewById(R.id.gender_txt);
		Button okButton = (Button) view.findViewById(R.id.tooltip_ok_btn);
		if (BridelyBuzzApplication.defaultId.equals("-1")) {
			okButton.setText(R.string.finish);
		}
		okButton.setOnClickListener(new DelayedShareClickListener(this));
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new ClosePopupClickListener(this));
		titleTxt.setTypeface(BridelyBuzzApplication.fontThin);
		okButton.setTypeface(BridelyBuzzApplication.fontRegular);
		msgTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	/**
	 * The picker starts one year after today, on the same month and day. Calendar months are
	 * zero-based, which matches what DatePicker.init expects. The null listener means date changes
	 * are read only when the next or skip button is pressed.
	 */
	void showWeddingDateTooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.create_wedding_step0_2_tip,recyclerView,false);
		TextView headerTxt =  (TextView)view.findViewById(R.id.create_profile_title);
		headerTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		TextView textView2 = (TextView) view.findViewById(R.id.m2);
		textView2.setTypeface(BridelyBuzzApplication.fontRegular);
		weddingDatePicker = (DatePicker) view.findViewById(R.id.wedding_date);
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		year++;
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		weddingDatePicker.init(year, month, day,null);
		Button performbtn = (Button) view.findViewById(R.id.wedding_next_btn);
		performbtn.setTypeface(BridelyBuzzApplication.fontRegular);
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new ClosePickerClickListener(this));
		performbtn.setOnClickListener(new DatePickConfirmListener(this,performbtn));
		Button skipButton  = (Button) view.findViewById(R.id.wedding_skip_btn);
		skipButton.setTypeface(BridelyBuzzApplication.fontRegular);
		skipButton.setFocusable(true);
		skipButton.setFocusableInTouchMode(true);
		// Initial focus goes to the skip button rather than to the date picker.
		skipButton.requestFocus();
		skipButton.setOnClickListener(new ClearDateClickListener(this,skipButton));
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	/**
	 * Country detection runs only when the SIM state is READY; every other state leaves
	 * spinnerIndex at 0 and countryInfo as it was. A 2-letter ISO code uses getCountryByIso2, a
	 * 3-letter code uses getCountryByIso3, and both are upper-cased first.
	 */
	void showWeddingSpouseTooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.create_wedding_step1_1_tip,recyclerView,false);
		TextView headerTxt =  (TextView)view.findViewById(R.id.create_profile_title);
		headerTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		TextView textView2 = (TextView) view.findViewById(R.id.m2);
		textView2.setTypeface(BridelyBuzzApplication.fontRegular);
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new ClosePickerOnClickListener(this));
		
		int spinnerIndex = 0;
		try {
			TelephonyManager tm = (TelephonyManager)this.getActivity().getSystemService(this.getActivity().TELEPHONY_SERVICE);
			switch(tm.getSimState())
			{
			    case TelephonyManager.SIM_STATE_UNKNOWN: break; //unknown sim card state
			    case TelephonyManager.SIM_STATE_ABSENT: break; //no sim card available
			    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			        break;
			    case TelephonyManager.SIM_STATE_PUK_REQUIRED: 
			       break;
			    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			      break;
			    case TelephonyManager.SIM_STATE_READY:
			         String networkCountry = tm.getSimCountryIso();
			         try {
			        	 if (networkCountry.length()==2) {
			        		 countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso2(networkCountry.toUpperCase());
						 }else if (networkCountry.length()==3) {
			        		 countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso3(networkCountry.toUpperCase());
						 }
			        	 // The stored position is one-based. For example, a position of "5"
			        	 // selects spinner index 4. If parsing fails, spinnerIndex stays 0.
			        	 String index = BridelyBuzzApplication.dataStore.getCountryPosition(countryInfo[0]);
			        	 spinnerIndex = Integer.parseInt(index);
				         spinnerIndex--;
					}catch (Exception e) {
						e.printStackTrace();
					}
			      break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		ImageView launchPhoneBook = (ImageView) view.findViewById(R.id.pick_phonebook);
		launchPhoneBook.setOnClickListener(new ClosePickerAndRunListener(this));
		countryCodeEdit = (EditText) view.findViewById(R.id.register_country_code);
		// The code field is filled before setSelection, so it shows countryInfo even before the
		// spinner listener reacts.
		countryCodeEdit.setText(countryInfo[1]);
		Spinner countries = (Spinner) view.findViewById(R.id.register_countries);
		countries.setOnItemSelectedListener(new CountrySelectionListener(this,countries));
		countries.setSelection(spinnerIndex);
		phoneEdit = (EditText) view.findViewById(R.id.wedding_phone_no);
		// These fields carry the values onContactLoaded read from the picked contact, so a rebuilt
		// tooltip shows them filled in.
		if (phoneNumber != null)
			phoneEdit.setText(phoneNumber);
		EditText spouseText = (EditText) view.findViewById(R.id.wedding_spouse_name);
		if (spouseName != null)
			spouseText.setText(spouseName);
		phoneEdit.setOnFocusChangeListener(new PhoneFocusListener7(this));
		Button performbtn = (Button) view.findViewById(R.id.wedding_ok_step_1_btn);
		performbtn.setTypeface(BridelyBuzzApplication.fontRegular);
		performbtn.setOnClickListener(new PartnerPhoneSubmitListener2(this,spouseText,performbtn));
		Button skipButton = (Button) view.findViewById(R.id.wedding_skip_btn);
		skipButton.setTypeface(BridelyBuzzApplication.fontRegular);
		skipButton.setFocusable(true);
		skipButton.setFocusableInTouchMode(true);
		skipButton.setOnClickListener(new ResetPartnerClickListener(this,skipButton));
		
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	/**
	 * The title field's text and hint are both set to white so they stay readable on the tooltip
	 * background.
	 */
	public void showWeddingTitleTooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.create_wedding_step0_1_tip,recyclerView,false);
		TextView headerTxt =  (TextView)view.findViewById(R.id.create_profile_title);
		headerTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		TextView textView2 = (TextView) view.findViewById(R.id.m2);
		textView2.setTypeface(BridelyBuzzApplication.fontRegular);
		EditText weddingNameText = (EditText) view.findViewById(R.id.wedding_title);
		weddingNameText.setTextColor(getResources().getColor(R.color.white_text));
		weddingNameText.setHintTextColor(getResources().getColor(R.color.white_text));
		Button performbtn = (Button) view.findViewById(R.id.wedding_ok_step_1_btn);
		Button skipbtn = (Button) view.findViewById(R.id.wedding_skip_step_1_btn);
		performbtn.setTypeface(BridelyBuzzApplication.fontRegular);
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new ClosePanelClickListener(this));
		skipbtn.setOnClickListener(new HideKeyboardClickListener(this));
		performbtn.setOnClickListener(new SaveTitleClickListener(this,weddingNameText,performbtn));
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	/**
	 * Entering the user's own number is rejected: if phoneNumber equals the first entry of the
	 * stored user details, no request is sent. The progress dialog is dismissed inside try because
	 * it may never have been created.
	 */
	void createWedding(){
		if (phoneNumber.equals(BridelyBuzzApplication.dataStore.getUserDetails()[0])) {
			try {
				progressDialog.dismiss();
			}catch (Exception e) {
				e.printStackTrace();
			}
			okDialog = new Dialog(this.getActivity());
			okDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			okDialog.setContentView(R.layout.ok_dialog2);
			TextView msgtxt = (TextView) okDialog.findViewById(R.id.ok_msg_txt);
			msgtxt.setText("You cannot live forever single. Enter your partner's number to continue!");
			msgtxt.setTypeface(BridelyBuzzApplication.fontSerif);
			TextView titleTxt = (TextView) okDialog.findViewById(R.id.ok_title);
			titleTxt.setText("Enter Your Partner's number");
			titleTxt.setTypeface(BridelyBuzzApplication.fontScript);
			Button okButton = (Button) okDialog.findViewById(R.id.ok_btn);
			okButton.setOnClickListener(new DismissAndRefreshClickListener2(this));
			okDialog.show();
			return;
		}
		// weddingId is loaded from the data store only when it has not been set yet; an existing
		// value is kept.
		if (weddingId==null) {
			weddingId = BridelyBuzzApplication.dataStore.getWeddingId();
		}
		WeddingUpdateRequest request = new WeddingUpdateRequest(this,Request.Method.POST,"http://api.backend.example/createWedding.php", 
			new WeddingCreatedHandler(this), new ErrorPrintListener(this));
		BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
	}
	
	/**
	 * Four placeholder cards are built with type values 0, 1, 2 and 4, in that order. Each card
	 * holds four empty Wedding2 items, which are added to its list after the Feed is constructed.
	 */
	ArrayList createBuzzPlaceholders(){
		ArrayList feedList = new ArrayList();
		for (int i = 0; i < 4; i++) {
			Feed feed = null;
			ArrayList list = new ArrayList();
			switch (i) {
			case 0:
				feed = new Feed(list,0);
				break;
			case 1:
				feed = new Feed(list,1);
				break;
			case 2:
				feed = new Feed(list,2);
				break;
			case 3:
				feed = new Feed(list,4);
				break;

			default:
				break;
			}
			
			for (int j = 0; j < 4; j++) {
				list.add(new Wedding2());
			}
			feedList.add(feed);
		}
		return feedList;
	}
	
	/**
	 * setActivity must have been called first, because the display metrics come from activity. The
	 * avatar width starts at 56 dp in pixels; for example, density 2.0 gives 112. The avatar_size
	 * dimension then overrides it when it can be read.
	 */
	public void parseBuzzFeed(final String jsonResponse){
		try {
			JSONObject jsonObj = new JSONObject(jsonResponse);
			JSONArray jsonArray = jsonObj.getJSONArray("buzz");
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			int imgWidth = (int) (dm.density * 56.0F);
			try {
				imgWidth = (int) activity.getResources().getDimension(R.dimen.avatar_size);
			}catch (Exception e) {
				e.printStackTrace();
			}
			// Each entry is parsed on its own, so one malformed entry is skipped and the rest are
			// still stored. Items are tagged with category "4" and added to the data store.
			// feedList and the adapter are left alone, and refreshFeeds later picks the items up
			// from the store.
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject jo = jsonArray.getJSONObject(i);
					Feed feedInfo = new Feed(jo,4,imgWidth);
					for (int j = 0; j < feedInfo.getItems().size(); j++) {
						((Wedding2) feedInfo.getItems().get(j)).setCategory("4");
						BridelyBuzzApplication.dataStore.addFeedItem((Wedding2) feedInfo.getItems().get(j));
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method binds firstNameText, lastNameText and genderFemaleRadio, which updateProfileName
	 * reads later. Only the male radio is set from the profile, and only when gender equals "Male"
	 * with that exact case.
	 */
	public void showOnboardingStep1Tooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.onboarding_step1,recyclerView,false);
		TextView titleTxt = (TextView)view.findViewById(R.id.tooltip_title);
		firstNameText = (TextView)view.findViewById(R.id.firstname_txt);
		lastNameText = (TextView)view.findViewById(R.id.lastname_txt);
		genderFemaleRadio = (RadioButton)view.findViewById(R.id.gender_female_txt);
		RadioButton  genderMaleRadio = (RadioButton)view.findViewById(R.id.gender_male_txt);
		Button okButton = (Button) view.findViewById(R.id.tooltip_ok_btn);
		final PartyMember user = BridelyBuzzApplication.dataStore.getProfile();
		firstNameText.setText(user.firstName);
		firstNameText.setHintTextColor(this.getResources().getColor(R.color.white_text));
		lastNameText.setText(user.lastName);
		lastNameText.setHintTextColor(this.getResources().getColor(R.color.white_text));
		genderMaleRadio.setChecked(user.gender.equals("Male"));
		okButton.setOnClickListener(new SaveProfileClickListener(this));
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new DelayedRefreshClickListener(this));
		titleTxt.setTypeface(BridelyBuzzApplication.fontThin);
		okButton.setTypeface(BridelyBuzzApplication.fontRegular);
		firstNameText.setTypeface(BridelyBuzzApplication.fontRegular);
		lastNameText.setTypeface(BridelyBuzzApplication.fontRegular);
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	/**
	 * For example, with pageCount 2 and currentPage 1, a request is sent and currentPage becomes
	 * 2. Calls after that return early until pageCount grows. The loading layout is shown before
	 * the second check, which also guards against a detached fragment.
	 */
	void loadMoreFeeds(){
		if(!NetworkUtils.isNetworkAvailable(getActivity())) return;
		if(currentPage >= pageCount) return;
		currentPage=pageCount;
		loadingLayout.setVisibility(View.VISIBLE);
		if (getActivity() != null && NetworkUtils.isNetworkAvailable(getActivity())) { 
		PagedListRequest request = new PagedListRequest(this,Request.Method.POST,"http://api.backend.example/feeds_3_more.php", 
				new LoadingHideCallback(this), new ErrorPrintListener(this));
		BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
		}
	}
	
	/**
	 * The activity field is needed by parseBuzzFeed and showNotificationDetails, and nothing else
	 * in this class assigns it.
	 */
	public void setActivity(BridelyBuzz mainActiv){
		this.activity = mainActiv;
	}

	@Override
	public void onToolTipViewClicked(ToolTipView toolTipView) {
	}

	/**
	 * The phone content type limits the picker to phone entries, so the returned Uri's row has the
	 * data1 number column. The result comes back as code 567.
	 */
	void pickContact(){
		Intent i = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
		i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
		startActivityForResult(i, 567);
	}

	/**
	 * Tab 1 is the pdManager page. Errors are swallowed, so a call made before the tabs exist does
	 * nothing.
	 */
	public void updateTabCount(final int count){
		try {
			slidingTabs.setTabText(1,count+"");
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void updateTabSubtitle(final String countSubText){
		try {
			slidingTabs.setTabText(2,countSubText);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty array leaves both the tab label and pdManager unchanged. Otherwise the tab shows
	 * the number of entries.
	 */
	public void onFeedsLoaded(JSONArray jsonArray) {
		try {
			if(jsonArray.length()>0){
				slidingTabs.setTabText(1,jsonArray.length()+"");
				pdManager.onTodosLoaded(jsonArray);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * No text is set here, so the notification_tooltip layout shows its own texts.
	 * showGettingStartedTooltip uses the same layout but overrides them.
	 */
	private void showNotificationTooltip(){
		tooltipLayout =
		        (ToolTipRelativeLayout) rootView.findViewById(R.id.activity_main_tooltipframelayout);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.notification_tooltip,recyclerView,false);
		TextView titleTxt = (TextView)view.findViewById(R.id.tooltip_title);
		TextView msgTxt = (TextView)view.findViewById(R.id.tooltip_body);
		Button okButton = (Button) view.findViewById(R.id.tooltip_ok_btn);
		okButton.setOnClickListener(new ClickHideListener(this));
		ImageView cancel = (ImageView) view.findViewById(R.id.tooltip_cancel);
		cancel.setOnClickListener(new ClickHideReloadListener(this));
		titleTxt.setTypeface(BridelyBuzzApplication.fontThin);
		okButton.setTypeface(BridelyBuzzApplication.fontRegular);
		msgTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		ToolTip toolTipBuilder = new ToolTip().withContentView(view).withColor(getResources().getColor(R.color.transparent));
		tooltipView = tooltipLayout.showToolTipForView(toolTipBuilder,rootView);
		tooltipView.setOnToolTipViewClickedListener(this);
	}
	
	/**
	 * Stored items overwrite feedList by position, and extra items are appended. For example, with
	 * 4 placeholders and 6 stored items, 4 are replaced and 2 are added. With 2 stored items, only
	 * the first 2 are replaced and the last 2 placeholders remain. An empty store leaves the list
	 * as it is. All the refreshes share one try, so a failure stops the ones that follow.
	 */
	public void refreshFeeds(){
		try {
			ArrayList dataList = BridelyBuzzApplication.dataStore.getFeedItems();
			if(dataList.size()!=0){
				for (int i = 0; i < dataList.size(); i++) {
					if(i<feedList.size())
						feedList.set(i,dataList.get(i));
					else{
						feedList.add(dataList.get(i));
					}
				}
			}
			feedAdapter.notifyDataSetChanged();
			feedManager.refreshNotifications();
			
			pdManager.refreshList();
			profileManager.refreshGroups();
		}catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The notification tooltip is shown only while the profile percentage is below 0.2,
			// for example at 0.15. This check runs even if the refreshes above failed.
			if(BridelyBuzzApplication.dataStore.getProfilePercentage()<0.2){
				showNotificationTooltip();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public boolean hasTooltip(){
		return !(tooltipView==null);
	}
	
	public void dismissTooltip(){
		// Clearing the field after remove makes hasTooltip return false until another tooltip is
		// shown.
		if (!(tooltipView==null)) {
			tooltipView.remove();
			tooltipView = null;
		}
	}
	
	/**
	 * The message depends on the notification type: 0, 1 or 2. Any other type leaves the layout's
	 * default text. Types 1 and 2 build their role text with PartyMember.joinRoleNames. The dialog
	 * is shown before the avatar loads. A blank picture gets the default avatar directly;
	 * otherwise Picasso uses the default as both placeholder and error image.
	 */
	void showNotificationDetails(){
		notificationDialog = new Dialog(activity);
		notificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		notificationDialog.setContentView(R.layout.notification_details_dialog);
		Message notiInfo = BridelyBuzzApplication.dataStore.getNotification();
		TextView txt = (TextView) notificationDialog.findViewById(R.id.noti_title);
		txt.setTypeface(BridelyBuzzApplication.fontScript);
		txt.setTextSize(28);
		TextView msgTxt = (TextView) notificationDialog.findViewById(R.id.noti_msg_txt);
		if(notiInfo.type == 0)
			msgTxt.setText(notiInfo.firstName+" "+notiInfo.lastName+" would like to add you as their partner in their wedding.");
		else if(notiInfo.type == 1)
			msgTxt.setText(notiInfo.firstName+" "+notiInfo.lastName+" would like to add you as a "+PartyMember.joinRoleNames(notiInfo.message)+" in their wedding.");
		else if(notiInfo.type == 2)
			msgTxt.setText(notiInfo.firstName+" "+notiInfo.lastName+" would like to add you as a "+PartyMember.joinRoleNames(notiInfo.message)+".");
		msgTxt.setTypeface(BridelyBuzzApplication.fontOptima);
		msgTxt.setTextSize(14);
		notificationDialog.show();
		ImageView picImg = (ImageView) notificationDialog.findViewById(R.id.notification_img);
		if (notiInfo.getPicture().trim().length()==0) {
			Picasso.with(activity)
			.load(R.drawable.default_avatar_1)
			.into(picImg);
		}else {
			Picasso.with(activity).load(notiInfo.getPicture())
			.placeholder(R.drawable.default_avatar_1)
			.error(R.drawable.default_avatar_1)
			.into(picImg);
		}
		
		Button acceptBtn = (Button) notificationDialog.findViewById(R.id.notification_accept_btn);
		// Both buttons receive the same notiInfo object that was read when the dialog was built.
		acceptBtn.setOnClickListener(new AcceptWeddingRequestClickListener(this,notiInfo));
		Button declineBtn = (Button) notificationDialog.findViewById(R.id.notification_decline_btn);
		declineBtn.setOnClickListener(new DeclineWeddingRequestClickListener(this,notiInfo));
	}
}
