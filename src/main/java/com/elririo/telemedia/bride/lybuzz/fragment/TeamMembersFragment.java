/*
 * Shows a wedding's team as an expandable list with one group per entry of R.array.team_roles, and
 * drives adding, messaging and removing members. Members are grouped by matching their role name,
 * case-insensitively, against roleNames. They come either from the local dataStore (onViewCreated,
 * refreshTeamList) or from AddTeamMember's JSON result (processTeamMembers). Adding starts in
 * showGuestDialog and continues through a server lookup by phone, a direct jump to AddTeamMember,
 * or the contact picker, whose chosen URI is loaded by loader 1 and passed to startAddMember. Both
 * places that start AddTeamMember use request code 1. The dialogs and helper listeners share state
 * through package-private fields such as role, guestPhone and messageDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.AddTeamMember;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PeopleExpandableAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;

/*
    Fragment is used to display and Manage all wedding parties.
 */
public class TeamMembersFragment extends Fragment implements LoaderManager.LoaderCallbacks{

    /**
     * Assigned in onCreateView and configured in onViewCreated.
     */
    private ExpandableListView teamList;

    /**
     * countryCodeField and phoneField point into the current add-guest dialog and are replaced
     * each time showGuestDialog builds one. SkipGuestClickListener reads phoneField.
     */
    EditText countryCodeField;
    EditText phoneField;
    PeopleExpandableAdapter adapter;
    /**
     * Replaced in onCreate by the weddingID argument, then sent with removal requests and
     * AddTeamMember intents.
     */
    String weddingId = "0";
    /**
     * URI of the contact last picked. onActivityResult sets it and loader 1 uses it as its query
     * URI; while it is null, handleContactCursor ignores every result.
     */
    private Uri contactUri;
    /**
     * Set by NextGuestClickListener and sent as number by ShowProfileRequest2.
     */
    String guestPhone = "";
    /**
     * Index 0 is the key passed to getCountryPosition and index 1 is shown in the country code
     * field. The array keeps the last successful lookup across dialogs.
     */
    String[] countryInfo = {"",""};
    /**
     * Size of the last array given to processTeamMembers; it stays 0 until that method runs.
     */
    private int memberCount = 0;
    /**
     * Set by NextGuestClickListener when the profile lookup starts.
     */
    Dialog progressDialog;
    /**
     * Holds only the most recent message, login or OK dialog. Each dismiss listener closes
     * whatever is stored here when it is clicked.
     */
    Dialog messageDialog;
    /**
     * Built by showGuestDialog. NextGuestClickListener reads the phone field from it and
     * SkipGuestClickListener dismisses it.
     */
    Dialog addGuestDialog;
    /**
     * Column names projected by loader 1 and read back by handleContactCursor.
     */
    private final String phoneColumn = "data1";
    private final String photoColumn = "photo_uri";
    private final String nameColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
            ? ContactsContract.Contacts.DISPLAY_NAME
            : ContactsContract.Contacts.DISPLAY_NAME;
    /**
     * The same object as this; set in onCreate and handed to the adapter.
     */
    private TeamMembersFragment selfRef;
    /**
     * One ArrayList of members per role, in the same order as roleNames, so index i of both lists
     * describes one group.
     */
    Vector teamRoleGroups;
    /**
     * Group position chosen in showGuestDialog, forwarded to AddTeamMember as the role extra.
     */
    int role = 0;
    /**
     * Role names from R.array.team_roles. They serve as group headers and as the lookup table for
     * placing members.
     */
    final List roleNames = new ArrayList<>();

    public TeamMembersFragment(){

    }
    /**
     * Use this rather than the bare constructor. onCreate reads weddingID from the arguments set
     * here, and getArguments() would be null otherwise.
     */
    public static TeamMembersFragment newInstance(String profileId){
        TeamMembersFragment teamMembersFragment = new TeamMembersFragment();
        Bundle args = new Bundle(1);
        args.putString("weddingID", profileId);
        teamMembersFragment.setArguments(args);
        return teamMembersFragment;
    }

    /*
     * Opens AddTeamMember prefilled with the picked contact
     */
    private void startAddMember(String fName, String number, String photoUri) {
        Intent intent = new Intent(getActivity(),AddTeamMember.class);
        intent.putExtra("weddingID",weddingId);
        intent.putExtra("number",number);
        intent.putExtra("fName", fName);
        // A contact without a photo gives null here, so an empty string is sent instead.
        intent.putExtra("uri", photoUri == null?"":photoUri);
        intent.putExtra("role", role);
        // Request code 1 sends AddTeamMember's result back through onActivityResult to
        // processTeamMembers.
        startActivityForResult(intent, 1);
    }

    /*
     * Takes the user to the Phone Selector
     */
    final void pickContact() {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE); // Show user only contacts w/ phone numbers
        // onActivityResult matches request code 567 to start the contact loader.
        startActivityForResult(pickContactIntent, 567);
    }

    /*
        Stores the team members returned by AddTeamMember, rebuilds
        the role groups from them and returns the number of members
     */
    public int processTeamMembers(JSONArray participants) {
        // For example, with three participants whose second role name matches no entry of
        // team_roles, all three are saved and counted and 3 is returned, but only two appear in
        // groups.
        ArrayList<PartyMember> returnVal = new ArrayList<>();
        // This runs before parsing, so if parsing fails partway, the store keeps only the members
        // saved before the failure.
        BridelyBuzzApplication.dataStore.clearTeamMembers(weddingId);
        try{
            System.out.println("HAPA kwa processTeamMembers:::"+ participants.length()+"");
            // Names and groups are rebuilt from the resource array on every call, so both lists
            // keep the same length and order.
            teamRoleGroups.clear();
            roleNames.clear();
            String[] roles = getResources().getStringArray(R.array.team_roles);
            for (String role : roles) {
                roleNames.add( role);
                teamRoleGroups.add(new ArrayList());
            }
            PartyMember aMember;
            String lastRole = "";
            String role;
            int index;
            for (int i = 0, sz = participants.length(); i < sz; i++) {
                // getJSONObject throws on an element that is not an object. The catch below then
                // ends the loop, leaving the later members unsaved and ungrouped.
                aMember = new PartyMember(participants.getJSONObject(i));
                returnVal.add(aMember);
                BridelyBuzzApplication.dataStore.saveTeamMember(aMember, weddingId);
                // getRoleName turns the member's role into a name that is compared
                // case-insensitively with roleNames. The first match wins, and a member with no
                // match stays out of every group.
                role = PartyMember.getRoleName(aMember.role);
                    //Add Child
                    if (lastRole.equals("")) {
                        // First Child
                        index = -1;
                        for (int ii = 0, ssz = roleNames.size(); ii < ssz; ii++) {
                            if (((String) roleNames.get(ii)).equalsIgnoreCase(role)) {
                                index = ii;
                                break;
                            }
                        }
                        if (index != -1) {
                            ((ArrayList) teamRoleGroups.get(index)).add(aMember);
                        }
                        lastRole = role;
                    } else {
                        //Remaining Child
                        index = -1;
                        for (int ii = 0, ssz = roleNames.size(); ii < ssz; ii++) {
                            if (((String) roleNames.get(ii)).equalsIgnoreCase(role)) {
                                index = ii;
                                break;
                            }
                        }
                        if (index != -1) {
                            ((ArrayList) teamRoleGroups.get(index)).add(aMember);
                        }
                        lastRole = role;
                    }
            }
            adapter.notifyDataSetChanged();
        } catch(Exception exp){
            exp.printStackTrace();
        }
        // Counts only the members parsed before any exception, so the result can be smaller than
        // participants.length().
        memberCount = returnVal.size();
        return memberCount;
    }

    /**
     * Regroups the members saved in dataStore for weddingId without reloading roleNames.
     * onViewCreated must already have filled roleNames and set the adapter.
     */
    public void refreshTeamList(){
        System.out.println("REFRESHING");
        // Rebuilt with one empty list per resource role so that the indexes line up with
        // roleNames.
        teamRoleGroups.clear();
        String[] roles = getResources().getStringArray(R.array.team_roles);
        for (String role : roles) {
            teamRoleGroups.add(new ArrayList());
        }
        ArrayList<PartyMember> returnVal = BridelyBuzzApplication.dataStore.getTeamMembers(weddingId);
        String lastRole = "";
        String role;
        int index;
        for(PartyMember aMember : returnVal ){
            role = PartyMember.getRoleName(aMember.role);
                //Add Child
                if( lastRole.equals("")){
                    // First Child
                    index = -1;
                    for(int ii = 0, ssz = roleNames.size(); ii < ssz; ii++){
                        if(((String) roleNames.get(ii)).equalsIgnoreCase(role)){
                            index = ii;
                            break;
                        }
                    }
                    if(index != -1 ){
                        ((ArrayList) teamRoleGroups.get(index)).add(aMember);
                    }
                    lastRole = role;
                } else {
                    //Remaining Child
                    index = -1;
                    for(int ii = 0, ssz = roleNames.size(); ii < ssz; ii++){
                        if(((String) roleNames.get(ii)).equalsIgnoreCase(role)){
                            index = ii;
                            break;
                        }
                    }
                    if(index != -1 ){
                        ((ArrayList) teamRoleGroups.get(index)).add(aMember);
                    }
                    lastRole = role;
                }
        }

        adapter.notifyDataSetChanged();
    }
    /**
     * position indexes roleNames and must lie within it. The Yes listener receives the position;
     * the No button gets FirstDialogClickListener.
     */
    public void confirmDeleteGroup(final int position){
        new AlertDialog.Builder(getActivity())
                .setTitle("Delete Group")
                .setMessage("Are you sure you want to delete '" + ((String)  roleNames.get(position)) + "' Group?")
                .setPositiveButton(R.string.yes, new SecondDialogClickListener(this, position))
                .setNegativeButton(android.R.string.no, new FirstDialogClickListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
    /**
     * Acts only for loader 1, only after a contact has been picked, and only on the first row. An
     * empty cursor starts nothing.
     */
    public void handleContactCursor(Loader loader, Cursor cursor) {
        if (contactUri != null && loader.getId() ==1) {
            if (cursor.moveToFirst()) {
                // Columns are looked up by name within the three-column projection set in
                // onCreateLoader.
                String number = cursor.getString(cursor.getColumnIndex(phoneColumn));
                String fName = cursor.getString(cursor.getColumnIndex(nameColumn));
                String photoUri = cursor.getString(cursor.getColumnIndex(photoColumn));
                startAddMember(fName, number, photoUri);
            }
        }
    }
    /**
     * Queues the removal. ResultsCallback gets the reply and ErrorCallback2 gets any failure;
     * nothing here changes the groups.
     */
    public void removeFromTeam(String ID, String role){
        RemoveFromTeamRequest jr = new RemoveFromTeamRequest(this, Request.Method.POST, "http://server.example/removeFromTeam.php",new ResultsCallback(this), new ErrorCallback2(this), ID, role);
        BridelyBuzzApplication.getInstance().addToRequestQueue(jr, "httpRequest");
    }
    /**
     * Builds the send-message dialog for member ID and keeps it in messageDialog so that
     * SendMessageClickListener3 can dismiss it after queueing.
     */
    public void showMessageDialog(String name,final String ID, Drawable photo){
        messageDialog = new Dialog(getActivity());
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.send_message);
        ImageView image = (ImageView) messageDialog.findViewById(R.id.face);
        try {
            image.setImageDrawable(photo);
        } catch(Exception exp){
            exp.printStackTrace();
        }
        TextView title = (TextView) messageDialog.findViewById(R.id.tooltip_title);
        title.setText(name + "");
        final EditText dControl = (EditText) messageDialog.findViewById(R.id.message_txt);
        title.setTypeface(BridelyBuzzApplication.fontRegular);
        Button btn = (Button) messageDialog.findViewById(R.id.tooltip_ok_btn);
        // The listener receives the EditText itself, so the message text is read only when the
        // request body is built.
        btn.setOnClickListener(new SendMessageClickListener3(this,ID,dControl));
        messageDialog.show();
    }
    public int getMemberCount(){
        return memberCount;
    }
    /**
     * pos is a group position. It is stored in role first because the Next, Skip and
     * contact-picker paths read it later. When the application's loggedIn flag is false, a plain
     * OK dialog asks the user to log in instead.
     */
    public void showGuestDialog(final int pos){
        role = pos;
        if (BridelyBuzzApplication.loggedIn) {
            addGuestDialog = new Dialog(getActivity());
            addGuestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            addGuestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addGuestDialog.setContentView(R.layout.dialog_add_guest);
            TextView title = (TextView) addGuestDialog.findViewById(R.id.create_profile_title);
            title.setTypeface(BridelyBuzzApplication.fontRegular);
            TextView usages = (TextView) addGuestDialog.findViewById(R.id.m2);
            usages.setTypeface(BridelyBuzzApplication.fontSerif);
            usages.setText("Enter  " + PartyMember.joinRoleNames(PartyMember.mapRoleId(role)+"") + "'s phone number");
            // Spinner index to preselect. It stays 0 unless the SIM country lookup succeeds.
            int selCode = 0;
            try {
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // Only SIM_STATE_READY triggers a country lookup; every other state leaves
                // countryInfo and selCode as they are.
                switch(tm.getSimState()){
                    case TelephonyManager.SIM_STATE_ABSENT:
                        break;
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        break;
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                        String countryCode = tm.getSimCountryIso();
                        try {
                            // Two-letter and three-letter ISO codes use different lookups. Any
                            // other length keeps the previous countryInfo.
                            if(countryCode.length() == 2){
                                countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso2(countryCode.toUpperCase());
                            } else if(countryCode.length() == 3){
                                countryInfo = BridelyBuzzApplication.dataStore.getCountryByIso3(countryCode.toUpperCase());
                            }
                            // The spinner index is one less than the position string, so "5"
                            // selects index 4. A failed lookup or parse leaves selCode at 0.
                            selCode = Integer.parseInt(BridelyBuzzApplication.dataStore.getCountryPosition(countryInfo[0]))-1;
                        } catch(Exception exp){
                            exp.printStackTrace();
                        }
                        break;
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        break;
                }
            } catch(Exception exp){
                // A failure while getting the telephony service also falls back to the current
                // countryInfo and index 0.
                exp.printStackTrace();
            }

            // Pick a number from the Android contacts provider
            ImageView contactsLink = (ImageView)  addGuestDialog.findViewById(R.id.pick_phonebook);
            contactsLink.setOnClickListener(new DismissAndRefreshClickListener(this));
            countryCodeField = (EditText) addGuestDialog.findViewById(R.id.register_country_code);
            // Fills the field from countryInfo[1], as kept from the last successful lookup.
            countryCodeField.setText(countryInfo[1]);
            Spinner countriesSpinner = (Spinner) addGuestDialog.findViewById(R.id.register_countries);
            countriesSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener2(this, countriesSpinner));
            countriesSpinner.setSelection(selCode);
            phoneField = (EditText) addGuestDialog.findViewById(R.id.wedding_phone_no);
            phoneField.setOnFocusChangeListener(new PhoneFocusListener5(this));
            Button nextBtn = (Button) addGuestDialog.findViewById(R.id.guest_next_btn);
            // The button is passed in so the listener can change its visibility.
            nextBtn.setOnClickListener(new NextGuestClickListener(this, nextBtn));
            Button skipBtn = (Button) addGuestDialog.findViewById(R.id.guest_skip_btn);
            skipBtn.setFocusable(true);
            skipBtn.setFocusableInTouchMode(true);
            // Focus goes to Skip so that the phone field does not take focus when the dialog
            // opens.
            skipBtn.requestFocus();
            skipBtn.setOnClickListener(new SkipGuestClickListener(this));
            addGuestDialog.show();
        } else {
            // Replaces any earlier messageDialog; OkDismissClickListener closes this one.
            messageDialog = new Dialog(getActivity());
            messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            messageDialog.setContentView(R.layout.ok_dialog);
            TextView msgLabel = (TextView) messageDialog.findViewById(R.id.ok_msg_txt);
            msgLabel.setText("Kindly login first");
            Button btn = (Button) messageDialog.findViewById(R.id.ok_btn);
            btn.setOnClickListener(new OkDismissClickListener(this));
            messageDialog.show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // For request 1, processTeamMembers parses AddTeamMember's JSON array string from the result
      // extra. Missing data or bad JSON ends in the catch and leaves the groups unchanged.
      switch (requestCode){
          case 1:
              try{
                  processTeamMembers(new JSONArray(data.getStringExtra("result")));
              } catch(Exception exp){
                  exp.printStackTrace();
              }
          break;
                /*
            The following case is for handling when the user picks a contact from their phone book
         */
          case 567:
              // Only a completed pick is handled; a cancelled picker leaves contactUri as it was.
              // restartLoader replaces any earlier loader 1, so a second pick queries the new URI.
              if (resultCode == Activity.RESULT_OK) {
                  // Obtain the phone number URI for the selected contact
                  contactUri = data.getData();
                  // Create the cursor loader;
                  getLoaderManager().restartLoader(1, null, this);
              }
          break;
      }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here; later code clears and refills this same Vector.
        teamRoleGroups = new Vector();
        weddingId = getArguments().getString("weddingID");
        selfRef = this;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        // Only loader 1, the contact lookup, is known; any other id returns null.
        if (id==1) {
            String[] PROJECTION = {phoneColumn, nameColumn, photoColumn};
            // Queries just the picked contact's URI, with no selection and no sort order.
            cursorLoader = new CursorLoader(getActivity(), contactUri, PROJECTION,
                    null, null, null);
        }
        return cursorLoader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.friends_list, container, false);
        // teamList is filled in onViewCreated, which runs after this method returns.
        teamList = (ExpandableListView) v.findViewById(R.id.lvExp);
        return v;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Every finished load goes to handleContactCursor, which filters by loader id.
        handleContactCursor(loader,  (Cursor) data);
    }

    /**
     * handleContactCursor keeps nothing from the cursor, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Builds the groups from the members saved locally for weddingId, then creates the adapter and
     * wires the list listeners. It must run before refreshTeamList or processTeamMembers, which
     * both use the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so that recreating the view does not append a second set of groups.
        teamRoleGroups.clear();
        roleNames.clear();
        String[] roles = getResources().getStringArray(R.array.team_roles);
        for (String role : roles) {
            roleNames.add( role);
            teamRoleGroups.add(new ArrayList());
        }
        ArrayList<PartyMember> returnVal = BridelyBuzzApplication.dataStore.getTeamMembers(weddingId);
        String lastRole = "";
        String role;
        int index;
        for(PartyMember aMember : returnVal ){
            // Uses the same grouping rule as processTeamMembers: a case-insensitive name match,
            // with unmatched members skipped.
            role = PartyMember.getRoleName(aMember.role);
                //Add Child
                if( lastRole.equals("")){
                    // First Child
                    index = -1;
                    for(int ii = 0, ssz = roleNames.size(); ii < ssz; ii++){
                        if(((String) roleNames.get(ii)).equalsIgnoreCase(role)){
                            index = ii;
                            break;
                        }
                    }
                    if(index != -1 ){
                        ((ArrayList) teamRoleGroups.get(index)).add(aMember);
                    }
                    lastRole = role;
                } else {
                    //Remaining Child
                    index = -1;
                    for(int ii = 0, ssz = roleNames.size(); ii < ssz; ii++){
                        if(((String) roleNames.get(ii)).equalsIgnoreCase(role)){
                            index = ii;
                            break;
                        }
                    }
                    if(index != -1 ){
                        ((ArrayList) teamRoleGroups.get(index)).add(aMember);
                    }
                    lastRole = role;
                }
        }

        try{
            // Set up our adapter
            adapter = new PeopleExpandableAdapter(getActivity(), roleNames, teamRoleGroups,selfRef, BridelyBuzzApplication.defaultId);
            teamList.setAdapter(adapter);
            teamList.setOnGroupClickListener(new GroupClickListener4(this));
            teamList.setOnGroupExpandListener(new GroupExpandListener4(this));
            teamList.setOnGroupCollapseListener(new GroupCollapseListener4(this));
            teamList.setOnChildClickListener(new ChildClickListener3(this));
            // Every group starts expanded. A failure expanding one group is printed, and the
            // remaining groups still expand.
            for(int i=0, sz = roleNames.size();i<sz;i++){
                try{
                    teamList.expandGroup(i);
                } catch(Exception exp){
                    exp.printStackTrace();
                }
            }

        } catch(Exception exp){
            exp.printStackTrace();
        }
    }
}
