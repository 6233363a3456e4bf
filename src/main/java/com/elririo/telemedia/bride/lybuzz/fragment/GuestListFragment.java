/*
 * Shows a wedding's guests in an expandable list of seven groups, filled first from the local data
 * store and then from server replies. onCreate reads the wedding id and makes the group Vector,
 * onCreateView wires the buttons and layouts, and onViewCreated builds seven empty lists, sorts
 * stored guests into them by greeting and attaches the adapter. A full guest reply goes to
 * populateGuests, which rebuilds groups 0 to 4, empties 5 and 6 and starts the phonebook and
 * suggestion tasks; a reply to an added guest, once the adapter exists, goes to refreshGuests,
 * which refills groups 0 to 4 in place. Dialog, group and adapter fields are shared with this
 * package's listener classes.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.GuestListAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuestListFragment extends Fragment {

    /**
     * Wedding whose guests are shown; overwritten from the arguments in onCreate and again in
     * onCreateView. The value "-1" marks no wedding: onCreateView then shows the empty layout and
     * AddButtonClickListener shows an alert instead of the form. Both requests send it, and the
     * data store keys saved guests by it.
     */
    String weddingId = "0";
    private RelativeLayout listLayout;
    private RelativeLayout emptyLayout;
    /**
     * Sum of the sizes of groups 0 to 4 after the last update that parsed all five server arrays;
     * zero switches to the empty layout. Groups 5 and 6 are not counted.
     */
    private int guestCount = 0;
	private ExpandableListView guestListView;
    /**
     * Group titles in the same order as groups; onViewCreated matches stored greetings against
     * them ignoring case.
     */
    private List groupNames;
	/**
	 * Seven ArrayLists of Guest indexed like groupNames: 0 attending, 1 maybe, 2 not attending, 3
	 * invited, 4 guestlist, 5 friends and contacts, 6 phonebook. populateGuests and GuestSyncTask
	 * replace entries by index, so it must already hold seven lists from onViewCreated.
	 */
	Vector groups;
    /**
     * Null until onViewCreated; AddGuestResponseListener uses that to choose populateGuests over
     * refreshGuests.
     */
    GuestListAdapter adapter;
    /**
     * dialog holds whichever dialog is open, the add form or an alert, so the dismiss listeners
     * and SaveGuestClickListener can close it; progressDialog is shown by SaveGuestClickListener
     * and dismissed by AddGuestResponseListener.
     */
    Dialog dialog, progressDialog;
	
	public GuestListFragment() {
	}
	
	/**
	 * Use this rather than the empty constructor: onCreate and onCreateView read the wedding id
	 * from these arguments with getArguments.
	 */
	public static GuestListFragment newInstance(String weddingID) {
		GuestListFragment f = new GuestListFragment();

	    Bundle args = new Bundle(1);
	    args.putString("weddingID", weddingID);
	    f.setArguments(args);

	    return f;
	}

    /**
     * Stores the id first because GuestsRequest reads weddingId only when Volley builds the body;
     * the reply goes through GuestsResponseListener to populateGuests.
     */
    private void fetchGuests(String weddingID) {
        this.weddingId = weddingID;
        String url = "https://guests.example/getGuests.php";
        GuestsRequest request = new GuestsRequest(this, Request.Method.POST, url,
                new GuestsResponseListener(this), new ErrorListener(this));
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }

    /**
     * Returns the contact display name for a phone number, or the number itself when there is no
     * activity, no matching contact, or the query throws. With several matching rows the name from
     * the last row is kept.
     */
    private String lookupContactName(String number) {
        String name = number;
        try {
            if(getActivity() == null) {
                return number;
            }
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            Cursor mCursor = getActivity().getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if(mCursor.moveToFirst()) {
                do {
                    name = mCursor.getString(mCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (Exception e) {
            System.out.println("PHONE NUMBER:::" + number);
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Builds a fresh add-guest form on each call and stores it in dialog so SaveGuestClickListener
     * can dismiss it. The EditTexts go to SaveGuestClickListener, and AddGuestRequest reads their
     * text only when the request body is built.
     */
    final void showAddGuestDialog() {
        dialog = new Dialog(getActivity());
        dialog.setTitle("Add Guest Plus One");
        dialog.setContentView(R.layout.add_guest);

        final EditText firstNameField = (EditText) dialog.findViewById(R.id.guest_firstname);
        final EditText lastNameField = (EditText) dialog.findViewById(R.id.guest_lastname);
        final EditText phoneField = (EditText) dialog.findViewById(R.id.guest_phone);
        final EditText adultsField = (EditText) dialog.findViewById(R.id.guest_adults);
        final EditText childrenField = (EditText) dialog.findViewById(R.id.guest_children);
        Button saveButton = (Button) dialog.findViewById(R.id.save_btn);

        saveButton.setOnClickListener(new SaveGuestClickListener(
                this, adultsField, childrenField, firstNameField, lastNameField, phoneField));
        dialog.show();
    }



	/**
	 * Called from GuestSyncTask's background work. Builds the new group 6 from the stored contact
	 * numbers, keeping only those not already in groups 0 to 4, for GuestSyncTask to put in place
	 * on the main thread. Group 5 is not checked.
	 */
	final ArrayList loadPhonebookContacts() {
		String contacts = BridelyBuzzApplication.dataStore.getPhonebookData();
        // Splits the stored string on the quote-comma-quote sequence; for example "111','222"
        // yields the two numbers 111 and 222.
        String arr[] = contacts.split("','");
        ArrayList phonebook = new ArrayList();
        for(String number : arr) {
            // Runs one contacts query per number on this background thread to give each guest a
            // display name.
            Guest g = new Guest(lookupContactName(number), number);
            // contains relies on Guest's equality, so what counts as already listed is decided
            // there.
            if(!((ArrayList) groups.get(0)).contains(g) && !((ArrayList) groups.get(1)).contains(g)
                    && !((ArrayList) groups.get(2)).contains(g) && !((ArrayList) groups.get(3)).contains(g)
                    && !((ArrayList) groups.get(4)).contains(g)) {
                g.greeting = "PHONEBOOK CONTACTS (Not On Guestlist)";
                phonebook.add(g);
                // Saving with the phonebook greeting lets a later onViewCreated place this contact
                // straight into group 6 from the data store.
                BridelyBuzzApplication.dataStore.saveGuest(weddingId, g);
            }
        }
        // Uses Guest's natural ordering, as the group sorts in populateGuests and refreshGuests
        // do.
        Collections.sort(phonebook);
        return phonebook;
	}

    public String getWeddingId() {
        return weddingId;
    }

    /**
     * Replaces the stored guests and groups 0 to 6 from a reply holding the arrays attending,
     * maybe, declined, invited and guestlist. Each guest gets a greeting that matches a group name
     * ignoring case, e.g. "maybe" matches "MAYBE", so onViewCreated can regroup them from the data
     * store next time.
     */
    public void populateGuests(JSONObject json) {
        // Stored guests are removed before any parsing, so if a later array is missing the store
        // keeps only the guests saved before the throw.
        BridelyBuzzApplication.dataStore.deleteGuests(weddingId);
        try {
            JSONArray array = json.getJSONArray("attending");
            ArrayList al = new ArrayList();
            int sz = array.length();
            for (int i = 0; i < sz; i++) {
                Guest g = new Guest(array.getJSONObject(i));
                g.greeting = "attending";
                al.add(g);
                BridelyBuzzApplication.dataStore.saveGuest(weddingId, g);
            }
            // Lists replace groups 0 to 6 that onViewCreated made, and the sort calls that follow
            // read them back by those indices.
            groups.set(0, al);
            Collections.sort(((ArrayList) groups.get(0)));

            JSONArray array2 = json.getJSONArray("maybe");
            ArrayList al2 = new ArrayList();
            sz = array2.length();
            for (int i = 0; i < sz; i++) {
                Guest g = new Guest(array2.getJSONObject(i));
                g.greeting = "maybe";
                al2.add(g);
                BridelyBuzzApplication.dataStore.saveGuest(weddingId, g);
            }
            groups.set(1, al2);
            Collections.sort(((ArrayList) groups.get(1)));

            JSONArray array3 = json.getJSONArray("declined");
            ArrayList al3 = new ArrayList();
            sz = array3.length();
            for (int i = 0; i < sz; i++) {
                Guest g = new Guest(array3.getJSONObject(i));
                g.greeting = "NOT ATTENDING";
                al3.add(g);
                BridelyBuzzApplication.dataStore.saveGuest(weddingId, g);
            }
            groups.set(2, al3);
            Collections.sort(((ArrayList) groups.get(2)));

            JSONArray array4 = json.getJSONArray("invited");
            ArrayList al4 = new ArrayList();
            sz = array4.length();
            for (int i = 0; i < sz; i++) {
                Guest g = new Guest(array4.getJSONObject(i));
                g.greeting = "invited";
                al4.add(g);
                BridelyBuzzApplication.dataStore.saveGuest(weddingId, g);
            }
            groups.set(3, al4);
            Collections.sort(((ArrayList) groups.get(3)));

            JSONArray array5 = json.getJSONArray("guestlist");
            ArrayList al5 = new ArrayList();
            sz = array5.length();
            for (int i = 0; i < sz; i++) {
                Guest g = new Guest(array5.getJSONObject(i));
                g.greeting = "GUESTLIST (Not Yet Invited)";
                al5.add(g);
                BridelyBuzzApplication.dataStore.saveGuest(weddingId, g);
            }
            groups.set(4, al5);
            Collections.sort(((ArrayList) groups.get(4)));

            // Groups 5 and 6 start empty here; group 6 is refilled when GuestSyncTask finishes.
            groups.set(5, new ArrayList());
            Collections.sort(((ArrayList) groups.get(5)));
            groups.set(6, new ArrayList()); //Phonebook contacts
            Collections.sort(((ArrayList) groups.get(6)));
            // Starts the phonebook merge and the suggestion task only after all seven lists exist,
            // because GuestSyncTask replaces group 6.
            new GuestSyncTask(this).execute(new String[0]);
            new GuestSuggestTask(this).execute(new String[0]);
            adapter.notifyDataSetChanged();
            // Counts only the five server lists, e.g. 3 attending, 1 maybe, 0 declined, 2 invited
            // and 4 guestlist give 10.
            guestCount = al.size() + al2.size() + al3.size() + al4.size() + al5.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the empty layout when none of the five server lists has a guest, otherwise the
        // list.
        if(guestCount == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
    }

    public int getGuestCount() {
        return guestCount;
    }

    /**
     * Refills groups 0 to 4 in place from the same five arrays, leaving groups 5 and 6 as they
     * are. Unlike populateGuests it sets no greetings and writes nothing to the data store.
     */
    public void refreshGuests(JSONObject json) {
        try {
            JSONArray array = json.getJSONArray("attending");
            ((ArrayList) groups.get(0)).clear();
            for (int i = 0, sz = array.length(); i < sz; i++) {
                ((ArrayList) groups.get(0)).add(new Guest(array.getJSONObject(i)));
            }
            Collections.sort(((ArrayList) groups.get(0)));

            ((ArrayList) groups.get(1)).clear();
            // From here on each list is cleared before its array is read, so a missing key leaves
            // that group empty and the later groups unchanged; group 0 is cleared only after its
            // array is found.
            JSONArray array2 = json.getJSONArray("maybe");
            for (int i = 0, sz = array2.length(); i < sz; i++) {
                ((ArrayList) groups.get(1)).add(new Guest(array2.getJSONObject(i)));
            }
            Collections.sort(((ArrayList) groups.get(1)));

            ((ArrayList) groups.get(2)).clear();
            JSONArray array3 = json.getJSONArray("declined");
            for (int i = 0, sz = array3.length(); i < sz; i++) {
                ((ArrayList) groups.get(2)).add(new Guest(array3.getJSONObject(i)));
            }
            Collections.sort(((ArrayList) groups.get(2)));

            ((ArrayList) groups.get(3)).clear();
            JSONArray array4 = json.getJSONArray("invited");
            for (int i = 0, sz = array4.length(); i < sz; i++) {
                ((ArrayList) groups.get(3)).add(new Guest(array4.getJSONObject(i)));
            }
            Collections.sort(((ArrayList) groups.get(3)));

            ((ArrayList) groups.get(4)).clear();
            JSONArray array5 = json.getJSONArray("guestlist");
            for (int i = 0, sz = array5.length(); i < sz; i++) {
                ((ArrayList) groups.get(4)).add(new Guest(array5.getJSONObject(i)));
            }
            Collections.sort(((ArrayList) groups.get(4)));
            guestCount = (((ArrayList) groups.get(0)).size() + ((ArrayList) groups.get(1)).size()
                    + ((ArrayList) groups.get(2)).size() + ((ArrayList) groups.get(3)).size()
                    + ((ArrayList) groups.get(4)).size());
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(guestCount == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refetches the guest list on any result, whatever the request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fetchGuests(weddingId);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made once per fragment instance; onViewCreated clears and refills it for each new view.
		groups = new Vector();
		weddingId = getArguments().getString("weddingID");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.guests, container, false);
        groupNames = new ArrayList();
        ((FloatingActionButton) v.findViewById(R.id.add_guest)).setOnClickListener(new AddGuestClickListener(this));
        weddingId = getArguments().getString("weddingID");
        listLayout = (RelativeLayout) v.findViewById(R.id.list_layout);
        emptyLayout = (RelativeLayout) v.findViewById(R.id.empty_layout);
        ((TextView) v.findViewById(R.id.m1)).setTypeface(BridelyBuzzApplication.fontThin);
        ((TextView) v.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
        // With no wedding only the empty layout shows; otherwise the list shows until a server
        // reply sets visibility from guestCount.
        if (weddingId.equals("-1")) {
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        ((Button) v.findViewById(R.id.invite_btn)).setOnClickListener(new InviteButtonClickListener(this));
        ((Button) v.findViewById(R.id.add_btn)).setOnClickListener(new AddButtonClickListener(this));
        guestListView = (ExpandableListView) v.findViewById(R.id.lvExp);
        // Replaced by GuestChildClickListener in onViewCreated, since the list keeps a single
        // child click listener.
        guestListView.setOnChildClickListener(new NoopChildClickListener(this));

        return v;
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

        // Stored guests for this wedding, saved earlier by populateGuests or
        // loadPhonebookContacts.
        ArrayList arr = BridelyBuzzApplication.dataStore.getGuests(weddingId);
        String str = "";
        // strArr only fixes the number of groups; its seven entries match groupNames one for one.
        String[] strArr = new String[] { "ATTENDING", "MAYBE", "NOT ATTENDING", "INVITED", "GUESTLIST (Not Yet Invited)",
                "FRIENDS & CONTACTS on Bride.ly (Not On Guestlist)", "PHONEBOOK CONTACTS (Not On Guestlist)" };

        groupNames.add("ATTENDING");
        groupNames.add("MAYBE");
        groupNames.add("NOT ATTENDING");
        groupNames.add("INVITED");
        groupNames.add("GUESTLIST (Not Yet Invited)");
        groupNames.add("FRIENDS & CONTACTS on Bride.ly (Not On Guestlist)");
        groupNames.add("PHONEBOOK CONTACTS (Not On Guestlist)");

        // Clearing first keeps groups at exactly seven lists when the view is created again for
        // the same fragment.
        groups.clear();
        for(String strr : strArr) {
            ArrayList childArr = new ArrayList();
            groups.add(childArr);
        }

        // Puts each stored guest in the group whose name equals its greeting ignoring case, e.g.
        // greeting "invited" goes to group 3; a greeting with no matching name leaves the guest
        // out.
        for(int i = 0; i < arr.size(); i++) {
            String value = ((Guest) arr.get(i)).greeting;
            int pos = -1;
            int span = groupNames.size();

                // Both branches run the same search, so str does not change which group a guest
                // lands in.
                if(str.equals("")) {
                    for(int k = 0; k < span; k++) {
                        if(((String) groupNames.get(k)).equalsIgnoreCase(value)) {
                            pos = k;
                            break;
                        }
                    }
                    if(pos != -1) {
                        ((ArrayList) groups.get(pos)).add(arr.get(i));
                    }
                } else {
                    for(int k = 0; k < span; k++) {
                        if(((String) groupNames.get(k)).equalsIgnoreCase(value)) {
                            pos = k;
                            break;
                        }
                    }
                    if(pos != -1) {
                        ((ArrayList) groups.get(pos)).add(arr.get(i));
                    }
                }
                str = value;
        }

        // Setting adapter here is what makes AddGuestResponseListener switch from populateGuests
        // to refreshGuests.
        adapter = new GuestListAdapter(getActivity(), groupNames, groups, this);
        guestListView.setAdapter(adapter);
        guestListView.setOnGroupClickListener(new GroupClickListener3(this));
        guestListView.setOnGroupExpandListener(new GroupExpandListener3(this));
        guestListView.setOnGroupCollapseListener(new GroupCollapseListener3(this));
        guestListView.setOnChildClickListener(new GuestChildClickListener(this));

        // Groups 0 to 5 start expanded; group 6, the phonebook group, starts collapsed.
        guestListView.expandGroup(0);
        guestListView.expandGroup(1);
        guestListView.expandGroup(2);
        guestListView.expandGroup(3);
        guestListView.expandGroup(4);
        guestListView.expandGroup(5);
	}
}
