/*
 * Runs the wedding planner screen: a header with a cover image and a day or year count sits above
 * a sliding panel whose tabbed pager holds six child pages for events, budget, checklist, team
 * members, vendors and guests. When the view is created, the pages are built for
 * BridelyBuzzApplication.currentWeddingId. The header is then filled from the wedding stored in
 * the local data store, and for a logged-in user with a real id a planner request is posted to the
 * server. applyWeddingJson spreads a planner JSON text over the stored budget rows, the six pages
 * and the header. Separate dialogs collect a title, a wedding date, a partner phone number (typed
 * or picked from the phone book through an activity result and a cursor loader), a budget and a
 * date edit, and save posts a single field update. Each of the five show…Dialog methods first
 * checks the same login rule on BridelyBuzzApplication.defaultId and shows a login prompt when it
 * fails.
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
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.SlidingTabLayout;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.DepthPageTransformer;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every listener and request is built with this fragment passed in. The fields below carry values
 * between the dialog methods, the loader callbacks and the header code.
 */
public class WeddingPlannerFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    /**
     * Starts as "0", is replaced in onCreate from the arguments and again in onCreateView from
     * BridelyBuzzApplication.currentWeddingId. A value of "-1" or a blank id stops fetchPlanner
     * from posting, and "-1" sends loadWedding to its offline branch.
     */
    String weddingId = "0";
    String phoneNumber = "";
    String partnerPhone = "";
    String weddingDate = "";
    String weddingTitle = "";
    String pendingTitle = "";
    /**
     * This is the only column the contact loader projects, and onContactLoaded reads it back by
     * the same name.
     */
    private final String phoneColumn = "data1";
    /**
     * Set from a successful phone-book pick. onContactLoaded ignores any load while it is null.
     */
    private Uri contactUri;
    TextView percentageText;
    TextView startWeddingText;
    TextView statusText;
    SpannableString daysLabel;
    ImageView editPlannerButton;
    SpannableString checklistLabel;
    Button createButton;
    Button budgetButton;
    EditText titleEdit;
    /**
     * Holds whichever input dialog was shown last; each show method replaces it with a new Dialog.
     */
    Dialog mainDialog;
    public SlidingUpPanelLayout slidingPanel;
    DatePicker weddingDatePicker;
    EditText phoneEdit;
    /**
     * Signed result of NetworkUtils.daysUntil, where a negative value means the wedding is past.
     * It is then turned into the positive figure shown in percentageText: days within a year,
     * whole years beyond it.
     */
    int daysUntilWedding = 0;
    /**
     * Result of the country lookup in the data store. Element 0 is passed to getCountryPosition,
     * and element 1 fills the country-code field and replaces the leading 0 of a picked number.
     * Both elements start empty, so these reads have a value even when no SIM lookup succeeds.
     */
    String[] countryCodeParts = new String[]{ "", "" };
    EditText countryCodeEdit;
    SpannableString budgetSpentLabel;
    SpannableString teamLabel;
    SpannableString vendorsLabel;
    SpannableString guestsLabel;
    int budgetSpent = 0; // percentage..
    int checklistDone = 0; // percentage
    int teamCount = 0;
    int vendorCount = 0;
    int guestCount = 0;
    /**
     * Tab index the pager is moved to each time it gets a new adapter.
     */
    public int currentPage = 0;
    private ViewPager viewPager;
    private SlidingTabLayout slidingTabs;
    /**
     * Holds the last message dialog shown, either for a missing login or for a rejected partner
     * number.
     */
    Dialog okDialog;
    /**
     * Wait dialog shown while a wedding is created after a phone-book result. createWedding
     * dismisses it when the partner number is rejected.
     */
    Dialog contactDialog;
    BridelyBuzz activity;
    /**
     * Child pages in tab order: events, budget, checklist, team members, vendors, guests.
     * createPages replaces all six, and the header code reads its counts and percentages from
     * them.
     */
    private CalendarFragment eventsPage;
    private BudgetFragment budgetPage;
    private ChecklistFragment checklistPage;
    private TeamMembersFragment guestsPageTeam;
    private VendorListFragment vendorsPage;
    private GuestListFragment guestsPage;
    ImageView splashImage;

    /**
     * Stores the id under "weddingID" for onCreate to read back. onCreateView later replaces that
     * value with BridelyBuzzApplication.currentWeddingId.
     */
    public static WeddingPlannerFragment newInstance(final String weddingID) {
        final WeddingPlannerFragment fragment = new WeddingPlannerFragment();
        final Bundle args = new Bundle(1);
        args.putString("weddingID", weddingID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts a planner request for the current wedding through the application's shared request
     * queue. The request and both of its listeners receive this fragment.
     */
    private void fetchPlanner() {
        // Without a real id nothing is posted, and the start text and create button keep their
        // visibility.
        if (this.weddingId.equals("-1") || this.weddingId.trim().length() == 0) return;
        startWeddingText.setVisibility(View.GONE);
        createButton.setVisibility(View.GONE);
        final PlannerRequest httpRequest = new PlannerRequest(WeddingPlannerFragment.this, Request.Method.POST, "https://api.planner.example/getPlanner4.php",
                new PlannerResponseListener(WeddingPlannerFragment.this), new ErrorLogListener2(WeddingPlannerFragment.this));
        BridelyBuzzApplication.getInstance().addToRequestQueue(httpRequest, "httpRequest");
    }

    /**
     * Makes a fresh instance of each of the six pages for weddingId and stores each one in its
     * field, so any earlier set is no longer referenced here. The calendar page also receives 0 as
     * its second argument.
     */
    private List createPages() {
        final List pages = new ArrayList();
        eventsPage = CalendarFragment.newInstance(weddingId, 0);
        budgetPage = BudgetFragment.newInstance(weddingId);
        checklistPage = ChecklistFragment.newInstance(weddingId);
        vendorsPage = VendorListFragment.newInstance(weddingId);
        guestsPageTeam = TeamMembersFragment.newInstance(weddingId);
        guestsPage = GuestListFragment.newInstance(weddingId);
        // The order of these adds fixes tab positions 0 to 5. onActivityResult relies on the team
        // page being at index 3.
        pages.add(eventsPage);
        pages.add(budgetPage);
        pages.add(checklistPage);
        pages.add(guestsPageTeam);
        pages.add(vendorsPage);
        pages.add(guestsPage);
        return pages;
    }

    /**
     * Sets weddingId, then fetches the planner. If the user is not logged in or the id is "-1", it
     * instead shows the default cover and rebuilds the pager with a fresh set of pages.
     */
    private void loadWedding(final String weddingID) {
        this.weddingId = weddingID;
        // Logged in means defaultId is non-null, non-empty and not "-1". fetchPlanner additionally
        // rejects a blank id.
        if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId.length() != 0 && !BridelyBuzzApplication.defaultId.equals("-1") && !this.weddingId.equals("-1"))
            this.fetchPlanner();
        else {
            // The cover is scaled to the screen width and half that height, then centre-cropped; a
            // screen 1080 pixels wide gets 1080 by 540.
            com.squareup.picasso.Picasso.with(this.getActivity()).load(R.drawable.wedding_cover2).resize(BridelyBuzzApplication.getInstance().getScreenWidth(), (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * .5f)).centerCrop().into(splashImage);
            try {
                final List pages = this.createPages();
                // A limit of 6 keeps every one of the six pages attached, so switching tabs does
                // not recreate them.
                viewPager.setOffscreenPageLimit(6);
                viewPager.setAdapter(new TabPagerAdapter(this, this.getChildFragmentManager(), pages));
                slidingTabs.setViewPager(viewPager);
                slidingTabs.setCustomTabColorizer(new ColorProvider(this));
                slidingTabs.setOnFocusChangeListener(new FocusIgnoreListener(this));
                viewPager.setCurrentItem(currentPage);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * First step dialog, whose OK button is handled by WeddingTitleSubmitListener. If the login
     * rule fails, a login prompt is shown instead.
     */
    final void showProfileDialog() {
        if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId.length() != 0 && !BridelyBuzzApplication.defaultId.equals("-1")) {
            (mainDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // It has to be requested before setContentView, or the dialog throws.
            mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.create_wedding_step0_1);
            ((TextView) mainDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
            ((TextView) mainDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
            final Button okButton = (Button) mainDialog.findViewById(R.id.wedding_ok_step_1_btn);
            okButton.setTypeface(BridelyBuzzApplication.fontRegular);
            okButton.setOnClickListener(new WeddingTitleSubmitListener(this, okButton));
            mainDialog.show();
        }
        else {
            (okDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            okDialog.setContentView(R.layout.ok_dialog);
            ((TextView) okDialog.findViewById(R.id.ok_msg_txt)).setText("Kindly login to continue");
            ((Button) okDialog.findViewById(R.id.ok_btn)).setOnClickListener(new ErrorDialogDismissListener2(this));
            okDialog.show();
        }
    }

    /**
     * Parses a JSON text with the keys wedding, budget, events, checklist, team, vendors and
     * guests. A missing key or a parse error ends the method at that point and is printed, so
     * later pages and header values keep their earlier state.
     */
    final void applyWeddingJson(final String json) {
        try {
            final JSONObject json2 = new JSONObject(json);
            final Wedding3 wedding = new Wedding3(json2.getJSONObject("wedding"));
            try {
                // weddingTitle takes the wedding's budget value, which is what calculatePercentage
                // receives and what the budget dialog is prefilled with. A failure here is only
                // printed, and the cover and pages are still updated.
                weddingDate = wedding.getDate();
                weddingTitle = wedding.getBudget();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty picture URL is loaded with the default cover as its placeholder.
            // Otherwise the default cover is shown, and only in that case does the image get a
            // PhotoClickListener for this wedding.
            if (wedding.getPictureUrl().trim().length() != 0) {
                com.squareup.picasso.Picasso.with(this.getActivity()).load(wedding.getPictureUrl()).resize(BridelyBuzzApplication.getInstance().getScreenWidth(), (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * .5f)).centerCrop().placeholder(R.drawable.wedding_cover2).into(splashImage);
            }
            else {
                com.squareup.picasso.Picasso.with(this.getActivity()).load(R.drawable.wedding_cover2).resize(BridelyBuzzApplication.getInstance().getScreenWidth(), (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * .5f)).centerCrop().into(splashImage);
                splashImage.setOnClickListener(new PhotoClickListener(this, wedding));
            }
            editPlannerButton.setOnClickListener(new PlannerPopupOpenerCopy(this));
            final JSONArray items = json2.getJSONArray("budget");
            System.out.println("budget:::" + items);
            // The wedding's stored rows are replaced by the server's, stored one by one under this
            // wedding id. A bad row ends the loop, rows stored before it are kept, and the pages
            // are still filled.
            try {
                BridelyBuzzApplication.dataStore.deleteBudgetItems(weddingId);
                int i = 0;
                while (i < items.length()) {
                    BridelyBuzzApplication.dataStore.addBudgetItem(new BudgetItem(items.getJSONObject(i)), weddingId);
                    ++i;
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
            // Refreshed only after the budget rows are stored. The other pages are filled in the
            // order their keys are read, so a missing key stops the fill at that page.
            this.budgetPage.refreshBudget();
            this.eventsPage.populateEvents(json2.getJSONObject("events"));
            this.checklistPage.populateItems(json2.getJSONArray("checklist"));
            this.guestsPageTeam.processTeamMembers(json2.getJSONArray("team"));
            this.vendorsPage.loadVendors(json2.getJSONArray("vendors"));
            this.guestsPage.populateGuests(json2.getJSONObject("guests"));
            // These figures are read from the pages after they have been filled from this
            // response.
            budgetSpent = budgetPage.calculatePercentage(weddingTitle);
            budgetSpentLabel = new SpannableString("of Wedding\nBudget\nSpent");
            checklistDone = checklistPage.getProgress();
            checklistLabel = new SpannableString("of Checklist\nDone");
            teamCount = guestsPageTeam.getMemberCount();
            teamLabel = new SpannableString("Team Members");
            vendorCount = vendorsPage.getVendorCount();
            vendorsLabel = new SpannableString("Shortlisted \nVendors");
            guestCount = guestsPage.getGuestCount();
            guestsLabel = new SpannableString("People on the Guestlist ");
            // Within 365 days either way the day count is shown; beyond that it becomes whole
            // years by integer division.
            daysUntilWedding = NetworkUtils.daysUntil(weddingDate);
            if (daysUntilWedding <= 365 && daysUntilWedding >= -365) {
                // The branch for 2 or more and the branch for 0 or 1 set the same label.
                if (daysUntilWedding > 1) {
                    daysLabel = new SpannableString("Days \nto the \nWedding");
                }
                else if (daysUntilWedding == 0 || daysUntilWedding == 1) {
                    daysLabel = new SpannableString("Days \nto the \nWedding");
                }
                else if (daysUntilWedding == -1) {
                    // Past days are shown as a positive count: -1 gives 1 with the singular label,
                    // and -30 gives 30 with Days of Marriage.
                    daysUntilWedding *= -1;
                    daysLabel = new SpannableString("Day \nof \nMarriage");
                }
                else {
                    daysUntilWedding *= -1;
                    daysLabel = new SpannableString("Days \nof \nMarriage");
                }
                percentageText.setText(daysUntilWedding + "");
            }
            else {
                // Integer division truncates toward zero. For example, 800 gives 2 Years to the
                // Wedding, 366 gives 1 Year to the Wedding, and -400 gives -1, which becomes 1
                // Year of Marriage.
                daysUntilWedding /= 365;
                if (daysUntilWedding < 0) {
                    daysUntilWedding *= -1;
                    if (daysUntilWedding > 1) {
                        // A wedding more than 110 years in the past gets an empty label.
                        if (daysUntilWedding > 110) {
                            daysLabel = new SpannableString("");
                        }
                        else {
                            daysLabel = new SpannableString("Years \nof \nMarriage");
                        }
                    }
                    else {
                        daysLabel = new SpannableString("Year \nof \nMarriage");
                    }
                }
                else if (daysUntilWedding > 1) {
                    daysLabel = new SpannableString("Years \nto the \nWedding");
                }
                else {
                    daysLabel = new SpannableString("Year \nto the \nWedding");
                }
                // The figure is cleared for more than 110 years in either direction. A future
                // wedding that far off still keeps its Years to the Wedding label.
                if (daysUntilWedding > 110) {
                    percentageText.setText("");
                }
                else {
                    percentageText.setText(daysUntilWedding + "");
                }
            }
            statusText.setText((CharSequence) daysLabel);
            // Set last, so any failure above leaves this method without setting a page-change
            // listener.
            slidingTabs.setOnPageChangeListener(new ProgressPageChangeListenerCopy(this));
        }
        catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Date step for a new wedding. The skip button is made focusable in touch mode before it
     * requests focus, because requestFocus on a button that is not focusable in touch mode has no
     * effect while the device is in touch mode.
     */
    final void showSetupDateDialog() {
        if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId.length() != 0 && !BridelyBuzzApplication.defaultId.equals("-1")) {
            (mainDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.create_wedding_step0_2);
            ((TextView) mainDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
            ((TextView) mainDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
            weddingDatePicker = (DatePicker) mainDialog.findViewById(R.id.wedding_date);
            final Calendar calendar = Calendar.getInstance();
            // The picker starts one year after today's date. The null listener means no callback
            // runs while the date is changed.
            weddingDatePicker.init(calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            final Button nextButton = (Button) mainDialog.findViewById(R.id.wedding_next_btn);
            nextButton.setTypeface(BridelyBuzzApplication.fontRegular);
            nextButton.setOnClickListener(new DatePickedListener(this, nextButton));
            final Button skipBtn = (Button) mainDialog.findViewById(R.id.wedding_skip_btn);
            skipBtn.setTypeface(BridelyBuzzApplication.fontRegular);
            skipBtn.setFocusable(true);
            skipBtn.setFocusableInTouchMode(true);
            skipBtn.requestFocus();
            skipBtn.setOnClickListener(new DateClearListener(this, skipBtn));
            mainDialog.show();
        }
        else {
            (okDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            okDialog.setContentView(R.layout.ok_dialog);
            ((TextView) okDialog.findViewById(R.id.ok_msg_txt)).setText("Kindly login to continue");
            ((Button) okDialog.findViewById(R.id.ok_btn)).setOnClickListener(new ErrorDialogDismissListenerCopy(this));
            okDialog.show();
        }
    }

    /**
     * Phone step. It guesses the country from the SIM, fills the code field and preselects the
     * country spinner, then wires the phone-book pick, the number field, OK and skip.
     */
    final void showPhoneDialog() {
        // Spinner index; it stays 0 when the SIM is not ready or any lookup fails.
        int indexCode = 0;
        if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId.length() != 0 && !BridelyBuzzApplication.defaultId.equals("-1")) {
            (mainDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.create_wedding_step1_1);
            ((TextView) mainDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
            ((TextView) mainDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
            // guess code
            try {
                final TelephonyManager tMgr = (TelephonyManager) this.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // Only a ready SIM is used. In any other state countryCodeParts keeps its earlier
                // values, which start as two empty strings.
                switch (tMgr.getSimState()) {
                    case TelephonyManager.SIM_STATE_READY: {
                        final String countryIso = tMgr.getSimCountryIso();
                        try {
                            // Two-letter and three-letter ISO codes use separate lookups, both
                            // upper-cased first. Any other length leaves countryCodeParts
                            // unchanged.
                            if (countryIso.length() == 2) countryCodeParts = BridelyBuzzApplication.dataStore.getCountryByIso2(countryIso.toUpperCase());
                            else if (countryIso.length() == 3) countryCodeParts = BridelyBuzzApplication.dataStore.getCountryByIso3(countryIso.toUpperCase());
                            // The stored position is taken as 1-based, so 1 becomes spinner index
                            // 0. If the parse fails, the index stays 0 while countryCodeParts
                            // already holds the new country.
                            indexCode = Integer.parseInt(BridelyBuzzApplication.dataStore.getCountryPosition(countryCodeParts[0])) - 1;
                            break;
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
            ((ImageView) mainDialog.findViewById(R.id.pick_phonebook)).setOnClickListener(new PhonebookPickListener(this));
            (countryCodeEdit = (EditText) mainDialog.findViewById(R.id.register_country_code)).setText(countryCodeParts[1]);
            ((Spinner) mainDialog.findViewById(R.id.register_countries)).setOnItemSelectedListener(new SpinnerItemListenerCopy(this, (Spinner) mainDialog.findViewById(R.id.register_countries)));
            ((Spinner) mainDialog.findViewById(R.id.register_countries)).setSelection(indexCode);
            (phoneEdit = (EditText) mainDialog.findViewById(R.id.wedding_phone_no)).setOnFocusChangeListener(new PhoneFieldFocusListener(this));
            final Button okButton = (Button) mainDialog.findViewById(R.id.wedding_ok_step_1_btn);
            okButton.setTypeface(BridelyBuzzApplication.fontRegular);
            okButton.setOnClickListener(new PartnerPhoneSubmitListener(this, okButton));
            final Button skipBtn = (Button) mainDialog.findViewById(R.id.wedding_skip_btn);
            skipBtn.setTypeface(BridelyBuzzApplication.fontRegular);
            skipBtn.setFocusable(true);
            skipBtn.setFocusableInTouchMode(true);
            skipBtn.setOnClickListener(new PartnerPhoneSkipListener(this, skipBtn));
            mainDialog.show();
        } else{
            (okDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            okDialog.setContentView(R.layout.ok_dialog);
            ((TextView) okDialog.findViewById(R.id.ok_msg_txt)).setText("Kindly login first");
            ((Button) okDialog.findViewById(R.id.ok_btn)).setOnClickListener(new DialogDismissListener2(this));
            okDialog.show();
        }
    }

    /**
     * Opens the system picker. The result comes back to onActivityResult under request code 567.
     */
    final void pickContact() {
        final Intent pickContactIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        // Setting the phone item type limits the choices to phone-number rows, whose data1 column
        // holds the number.
        pickContactIntent.setType("vnd.android.cursor.dir/phone_v2");
        this.startActivityForResult(pickContactIntent, 567);
    }

    /**
     * Refuses a partner number equal to the user's own stored number, getUserDetails()[0], by
     * showing a message. Otherwise it posts the create request, whose response goes to
     * WeddingCreatedResponseListener.
     */
    final void createWedding() {
        if (partnerPhone.equals(BridelyBuzzApplication.dataStore.getUserDetails()[0])) {
            try {
                // The wait dialog may never have been created. This try lets the message appear in
                // that case.
                contactDialog.dismiss();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            (okDialog = new Dialog(this.getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            okDialog.setContentView(R.layout.ok_dialog2);
            final TextView msgText = (TextView) okDialog.findViewById(R.id.ok_msg_txt);
            msgText.setText("You cannot live forever single. Enter your partner's number to continue!");
            msgText.setTypeface(BridelyBuzzApplication.fontSerif);
            final TextView titleText = (TextView) okDialog.findViewById(R.id.ok_title);
            titleText.setText("Enter Your Partner's number");
            titleText.setTypeface(BridelyBuzzApplication.fontScript);
            ((Button) okDialog.findViewById(R.id.ok_btn)).setOnClickListener(new DialogDismissRefreshListener(this));
            okDialog.show();
        }
        else {
            final CreateWeddingRequest createReq = new CreateWeddingRequest(this, Request.Method.POST, "https://api.planner.example/createWedding.php", new WeddingCreatedResponseListener(this), new ErrorLogListener2(this));
            BridelyBuzzApplication.getInstance().addToRequestQueue(createReq, "httpRequest");
        }
    }

    /**
     * Budget dialog. The text field is prefilled with weddingTitle, which holds the wedding's
     * budget value, and the OK button is handled by BudgetSaveListener.
     */
    final void showTitleDialog() {
        if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId.length() != 0 && !BridelyBuzzApplication.defaultId.equals("-1")) {
            (mainDialog = new Dialog(this.getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.total_budget_dialog);
            ((TextView) mainDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
            ((TextView) mainDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
            final Button okButton = (Button) mainDialog.findViewById(R.id.wedding_ok_step_1_btn);
            okButton.setTypeface(BridelyBuzzApplication.fontRegular);
            (titleEdit = (EditText) mainDialog.findViewById(R.id.wedding_title)).setText(weddingTitle);
            okButton.setOnClickListener(new BudgetSaveListener(this, okButton));
            mainDialog.show();
        }
        else {
            (okDialog = new Dialog(this.getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            okDialog.setContentView(R.layout.ok_dialog);
            ((TextView) okDialog.findViewById(R.id.ok_msg_txt)).setText("Kindly login to continue");
            ((Button) okDialog.findViewById(R.id.ok_btn)).setOnClickListener(new FragmentDialogDismissListener(this));
            okDialog.show();
        }
    }

    /**
     * Date edit dialog. The picker starts at the stored weddingDate when that date splits into
     * three numbers, and otherwise one year after today.
     */
    final void showEditDateDialog() {
        if (BridelyBuzzApplication.defaultId != null && BridelyBuzzApplication.defaultId.length() != 0 && !BridelyBuzzApplication.defaultId.equals("-1")) {
            (mainDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mainDialog.setContentView(R.layout.wedding_date_dialog);
            ((TextView) mainDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
            ((TextView) mainDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
            weddingDatePicker = (DatePicker) mainDialog.findViewById(R.id.wedding_date);
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) + 1;
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // weddingDate is read as year, month and day separated by '-'. Any other number of
            // parts keeps the defaults.
            try {
                final String[] parts = this.weddingDate.split("-");
                if (parts.length == 3) {
                    year = Integer.parseInt(parts[0]);
                    // DatePicker counts months from 0, so month 6 in the text becomes 5. If one
                    // part fails to parse, the parts already read keep their new values and the
                    // rest keep the defaults.
                    month = Integer.parseInt(parts[1]) - 1;
                    day = Integer.parseInt(parts[2]);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            weddingDatePicker.init(year, month, day, null);
            final Button nextButton = (Button) mainDialog.findViewById(R.id.wedding_next_btn);
            nextButton.setTypeface(BridelyBuzzApplication.fontRegular);
            nextButton.setOnClickListener(new WeddingDateSetListener(this, nextButton));
            final Button skipBtn = (Button) mainDialog.findViewById(R.id.wedding_skip_btn);
            skipBtn.setTypeface(BridelyBuzzApplication.fontRegular);
            skipBtn.setFocusable(true);
            skipBtn.setFocusableInTouchMode(true);
            skipBtn.requestFocus();
            skipBtn.setOnClickListener(new CancelDialogListener(this, skipBtn));
            mainDialog.show();
        }
        else {
            (okDialog = new Dialog(getActivity())).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            okDialog.setContentView(R.layout.ok_dialog);
            ((TextView) okDialog.findViewById(R.id.ok_msg_txt)).setText("Kindly login to continue");
            ((Button) okDialog.findViewById(R.id.ok_btn)).setOnClickListener(new ErrorDialogDismissListener3(this));
            okDialog.show();
        }
    }

    /**
     * Posts one field update. The field name, its new content and this fragment go into
     * UpdateFieldRequest, and the response goes to UpdateResponseListener.
     */
    final void save(final String field, final String content) {
        final UpdateFieldRequest updateRequest = new UpdateFieldRequest(this, Request.Method.POST, "https://api.planner.example/updateWeddingField.php", new UpdateResponseListener(this), new ErrorLogListener2(this), field, content);
        BridelyBuzzApplication.getInstance().addToRequestQueue(updateRequest, "httpRequest");
    }

    /**
     * The fragment framework needs an empty public constructor to recreate the fragment, so
     * arguments are passed through newInstance instead.
     */
    public WeddingPlannerFragment() {
    }

    /**
     * Only loader 1 with a picked contact and at least one row is used. A number with a leading 0
     * and more than two characters gets the guessed country code in place of the 0: with code 91,
     * "0987654321" becomes "+91987654321". The wedding is then created with that partner.
     */
    public void onContactLoaded(final Loader loader, final Cursor cursor) {
        if (this.contactUri != null && loader.getId() == 1 && cursor.moveToFirst()) {
            // Read by the column name data1, which is the only column onCreateLoader projects.
            this.partnerPhone = cursor.getString(cursor.getColumnIndex("data1"));
            if (this.partnerPhone.startsWith("0") && this.partnerPhone.length() > 2)
                this.partnerPhone = "+" + this.countryCodeParts[1] + this.partnerPhone.substring(1);
            // Kept in contactDialog so that createWedding can dismiss it when the number is
            // rejected.
            this.contactDialog = DialogUtils.showWaitDialog(this.getActivity());
            this.createWedding();
        }
    }

    public void setActivity(final BridelyBuzz activity) {
        this.activity = activity;
    }

    /**
     * Handles the phone-book result, then refreshes the team page whenever it is the current tab.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("resultCode:::" + resultCode);
        switch (requestCode) {
            case 567: {
                try {
                    // On success the contact Uri is kept and loader 1 is restarted, so a repeated
                    // pick queries the new Uri instead of reusing the old cursor.
                    if (resultCode == Activity.RESULT_OK) {
                        this.contactUri = data.getData();
                        this.getLoaderManager().restartLoader(1, null, this);
                        // the wedding is created once the loader has read the partner's number
                        break;
                    }
                    // Any other result, such as a cancelled pick, still creates the wedding with
                    // partnerPhone as it currently stands.
                    try {
                        this.contactDialog = DialogUtils.showWaitDialog(this.getActivity());
                        this.createWedding();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            }
        }
        try {
            System.out.println("mViewPager CURE Item:::" + this.viewPager.getCurrentItem());
            // Index 3 is the team page in createPages order.
            if (this.viewPager.getCurrentItem() == 3) {
                this.guestsPageTeam.refreshTeamList();
            }
        }
        catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Reads the id stored by newInstance and hides the support action bar. A host that is not an
     * AppCompatActivity causes an exception, which is printed and ignored.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weddingId = this.getArguments().getString("weddingID");
        try {
            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) actionBar.hide();
        }
        catch (Exception txt) {
            txt.printStackTrace();
        }
    }

    /**
     * Only id 1 gets a loader: a query of the picked contact Uri for the phone column. Any other
     * id returns null.
     */
    @Override
    public Loader onCreateLoader(final int id, final Bundle args) {
        CursorLoader cursorLoader = null;
        if (id == 1) {
            final String[] projection = { phoneColumn };
            cursorLoader = new CursorLoader(getActivity(), contactUri, projection, null, null, null);
        }
        return cursorLoader;
    }

    /**
     * Inflates the planner layout, sizes the sliding panel from the screen, wires the buttons,
     * then builds the pager and loads the wedding. The pages exist by the time onViewCreated fills
     * the header from them.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.planner_layout, container, false);
        splashImage = (ImageView) view.findViewById(R.id.splash);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        percentageText = (TextView) view.findViewById(R.id.percentage);
        statusText = (TextView) view.findViewById(R.id.status);
        statusText.setTypeface(BridelyBuzzApplication.fontThin);
        percentageText.setTypeface(BridelyBuzzApplication.fontThin);
        slidingTabs = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        slidingTabs.setCustomTabView(R.layout.tab, R.id.action_title);
        slidingPanel = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout);
        // Orientation value 2 is landscape.
        if (this.getResources().getConfiguration().orientation == 2) {
            int panelHeight = 0;
            int bigDimension = 0;
            if (BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth()) {
                bigDimension = BridelyBuzzApplication.getInstance().getScreenHeight();
                panelHeight = BridelyBuzzApplication.getInstance().getScreenWidth();
            }
            else {
                bigDimension = BridelyBuzzApplication.getInstance().getScreenWidth();
                panelHeight = BridelyBuzzApplication.getInstance().getScreenHeight();
            }
            // In landscape the panel height is the short side minus a third of the long side; 1920
            // by 1080 gives 1080 - 640 = 440.
            panelHeight -= bigDimension / 3;
            slidingPanel.setPanelHeight(panelHeight);
        }
        else {
            int panelHeight = 0;
            int bigDimension = 0;
            if (BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth()) {
                bigDimension = BridelyBuzzApplication.getInstance().getScreenHeight();
                panelHeight = BridelyBuzzApplication.getInstance().getScreenWidth();
            }
            else {
                bigDimension = BridelyBuzzApplication.getInstance().getScreenWidth();
                panelHeight = BridelyBuzzApplication.getInstance().getScreenHeight();
            }
            // In portrait the panel height is the long side minus half the short side; 1920 by
            // 1080 gives 1920 - 540 = 1380.
            panelHeight = bigDimension - panelHeight / 2;
            slidingPanel.setPanelHeight(panelHeight);
        }
        slidingPanel.setPanelSlideListener(new NoOpPanelListener(this));
        editPlannerButton = (ImageView) view.findViewById(R.id.edit_planner);
        startWeddingText = (TextView) view.findViewById(R.id.start_wedding);
        createButton = (Button) view.findViewById(R.id.create);
        budgetButton = (Button) view.findViewById(R.id.budget);
        budgetButton.setOnClickListener(new PlannerLoginCheckListener(this));
        // The budget button is hidden from the start.
        budgetButton.setVisibility(View.GONE);
        createButton.setOnClickListener(new PlannerLoginListener(this));
        // The id read from the arguments in onCreate is replaced here by
        // BridelyBuzzApplication.currentWeddingId before the pages are made and the wedding loaded.
        this.weddingId = BridelyBuzzApplication.currentWeddingId;
        // These pages are built first. loadWedding then replaces them with a second set when the
        // user is not logged in or the id is "-1".
        final List pages = this.createPages();
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(new TabPagerAdapter(this, this.getChildFragmentManager(), pages));
        slidingTabs.setViewPager(viewPager);
        slidingTabs.setCustomTabColorizer(new ThemeColorProvider2(this));
        slidingTabs.setOnFocusChangeListener(new EmptyFocusListener(this));
        viewPager.setCurrentItem(currentPage);
        this.loadWedding(this.weddingId);
        return view;
    }

    /**
     * Passes each finished load to onContactLoaded as a cursor; only loader 1 is ever created.
     */
    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        this.onContactLoaded(loader, (Cursor)data);
    }

    /**
     * No cursor is kept beyond onContactLoaded, so nothing needs releasing here.
     */
    @Override
    public void onLoaderReset(final Loader loader) {
    }

    /**
     * Runs after onCreateView returns, so the pages and views that the header code reads are
     * already set.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.showWeddingSummary();
    }

    /**
     * Fills the header from the wedding stored locally under weddingId, using the same cover,
     * figures and labels as applyWeddingJson but without server data. Any exception is printed,
     * and the rest of the header is skipped.
     */
    private void showWeddingSummary() {
        try {
            final Wedding3 wedding = BridelyBuzzApplication.dataStore.getWedding(weddingId);
            try {
                weddingDate = wedding.getDate();
                weddingTitle = wedding.getBudget();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            if (wedding.getPictureUrl().trim().length() != 0) {
                com.squareup.picasso.Picasso.with(getActivity()).load(wedding.getPictureUrl()).resize(BridelyBuzzApplication.getInstance().getScreenWidth(), (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * .5f)).centerCrop().placeholder(R.drawable.wedding_cover2).into(splashImage);
            } else {
                com.squareup.picasso.Picasso.with(getActivity()).load(R.drawable.wedding_cover2).resize(BridelyBuzzApplication.getInstance().getScreenWidth(), (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * .5f)).centerCrop().into(splashImage);
                splashImage.setOnClickListener(new PhotoOpenListener(this, wedding));
            }
            editPlannerButton.setOnClickListener(new PlannerPopupOpener(this));

            // These figures come from the pages as they stand when the view is created.
            budgetSpent = budgetPage.calculatePercentage(weddingTitle);
            budgetSpentLabel = new SpannableString("of Wedding\nBudget\nSpent");
            checklistDone = checklistPage.getProgress();
            checklistLabel = new SpannableString("of Checklist\nDone");
            teamCount = guestsPageTeam.getMemberCount();
            teamLabel = new SpannableString("Team Members");
            vendorCount = vendorsPage.getVendorCount();
            vendorsLabel = new SpannableString("Shortlisted \nVendors");
            guestCount = guestsPage.getGuestCount();
            guestsLabel = new SpannableString("People on the Guestlist ");
            // Uses the same rules as applyWeddingJson: the day count within 365 days either way,
            // whole years beyond that, and the figure cleared past 110 years.
            daysUntilWedding = NetworkUtils.daysUntil(weddingDate);
            if (daysUntilWedding <= 365 && daysUntilWedding >= -365) {
                if (daysUntilWedding > 1) {
                    daysLabel = new SpannableString("Days \nto the \nWedding");
                } else if (daysUntilWedding == 0 || daysUntilWedding == 1) {
                    daysLabel = new SpannableString("Days \nto the \nWedding");
                } else if (daysUntilWedding == -1) {
                    daysUntilWedding *= -1;
                    daysLabel = new SpannableString("Day \nof \nMarriage");
                } else {
                    daysUntilWedding *= -1;
                    daysLabel = new SpannableString("Days \nof \nMarriage");
                }
                percentageText.setText(daysUntilWedding + "");
            } else {
                daysUntilWedding /= 365;
                if (daysUntilWedding < 0) {
                    daysUntilWedding *= -1;
                    if (daysUntilWedding > 1) {
                        if (daysUntilWedding > 110)
                            daysLabel = new SpannableString("");
                        else
                            daysLabel = new SpannableString("Years \nof \nMarriage");
                    } else
                        daysLabel = new SpannableString("Year \nof \nMarriage");
                } else if (daysUntilWedding > 1) {
                    daysLabel = new SpannableString("Years \nto the \nWedding");
                } else
                    daysLabel = new SpannableString("Year \nto the \nWedding");
                if (daysUntilWedding > 110) {
                    percentageText.setText("");
                } else
                    percentageText.setText(daysUntilWedding + "");
            }
            statusText.setText(daysLabel);
            slidingTabs.setOnPageChangeListener(new ProgressPageChangeListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
