/*
 * Shows a user's people in a three-group expandable list: friends, contacts on the app and
 * phone-book contacts. It also drives the add-friend, unfriend and message flows. onCreate reads
 * the profile id from the arguments, and onCreateView binds the views. onViewCreated builds the
 * groups, attaches the adapter and listeners, then starts LoadContactsTask. Many fields are
 * package-visible because the listener and request classes in this package read and write them
 * directly, for example phoneNumber, addFriendDialog and messageDialog. refreshGroups rebuilds the
 * groups in place from the application's data store. Network calls go through the application's
 * request queue.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.elririo.telemedia.bride.lybuzz.adapter.PeopleListAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FriendsListFragment extends Fragment {

    private FriendsListFragment selfRef;
    private ExpandableListView listView;
    private List groupTitles;
    PeopleListAdapter adapter;
    /**
     * Holds three ArrayLists in the same order as groupTitles: 0 friends, 1 contacts on the app, 2
     * phone-book contacts. The adapter receives this same vector, so refreshGroups changes the
     * lists in place and does not replace them.
     */
    Vector groups;
    private final int startGroup = 0;
    private final int limit = 24;
    private LoadContactsTask loadTask;
    Dialog alertDialog;
    Dialog messageDialog;
    RelativeLayout loadingLayout;
    ScrollView emptyLayout;
    RelativeLayout listLayout;
    /**
     * PhoneCheckClickListener sets this from the dialog input. ShowProfileRequest reads it when
     * its body is built.
     */
    String phoneNumber = "";
    String friendId = "-1";
    String targetId = "-1";
    /**
     * onCreate replaces this with the profile_userID argument. It is compared with the current
     * user id to decide which groups open.
     */
    String profileUserId = "-2";
    /**
     * Index 0 is the country key passed to getCountryPosition, and index 1 is the text put into
     * the country-code field. Both start empty. Because this is a field, a later dialog without a
     * SIM match reuses the values found earlier.
     */
    String[] countryInfo = {"", ""};
    Dialog addFriendDialog;
    Dialog loadingDialog;
    EditText countryCodeField;
    EditText phoneField;

    /**
     * Created once per fragment. Running it switches between the list and the empty view based on
     * groups.
     */
    final Runnable updateTask = new EmptyStateUpdater(this);

    public FriendsListFragment() {
    }

    /**
     * Stores the user id in the arguments under profile_userID, which onCreate reads back. Create
     * instances through this method, because the bare constructor leaves no arguments.
     */
    public static FriendsListFragment newInstance(String userId) {
        FriendsListFragment f = new FriendsListFragment();
        Bundle args = new Bundle(1);
        args.putString("profile_userID", userId);
        f.setArguments(args);
        return f;
    }

    /**
     * Opens the add-friend dialog when AppDatabase.hasLongPassword returns true. Otherwise it
     * shows an OK dialog asking the user to log in.
     */
    final void showAddFriendDialog() {
        AppDatabase adb1 = new AppDatabase(getActivity());
        boolean hasWedding = adb1.hasLongPassword();
        // The database is opened only for this check and closed before any dialog is built.
        adb1.close();

        if (hasWedding) {
            // Logged-in users get the add-friend dialog.
            addFriendDialog = new Dialog(getActivity());
            addFriendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature must come before setContentView; the platform throws if the
            // order is reversed.
            addFriendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addFriendDialog.setContentView(R.layout.add_friend_step1);

            TextView profiletext = (TextView) addFriendDialog.findViewById(R.id.create_profile_title);
            profiletext.setTypeface(BridelyBuzzApplication.fontRegular);
            TextView profiletext1 = (TextView) addFriendDialog.findViewById(R.id.m2);
            profiletext1.setTypeface(BridelyBuzzApplication.fontSerif);

            // The spinner index to preselect. It stays 0 unless the SIM country lookup succeeds.
            int oPosition = 0;

            try {
                TelephonyManager teleMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // Only the READY state reads the SIM country. Every other state, and any exception
                // from the telephony service, leaves countryInfo and oPosition as they were.
                switch (teleMgr.getSimState()) {
                    case TelephonyManager.SIM_STATE_ABSENT:
                        break;
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        break;
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                        // Should work now...
                        String ccode = teleMgr.getSimCountryIso();
                        try {
                            AppDatabase adb = new AppDatabase(getActivity());
                            // The ISO code is upper-cased and looked up by its length: two letters
                            // through getCountryByIso2, three through getCountryByIso3. Any other
                            // length leaves countryInfo unchanged.
                            if (ccode.length() == 2) {
                                countryInfo = adb.getCountryByIso2(ccode.toUpperCase());
                            } else if (ccode.length() == 3) {
                                countryInfo = adb.getCountryByIso3(ccode.toUpperCase());
                            }
                            // The stored position is converted to a zero-based spinner index by
                            // subtracting 1, so e.g. "5" becomes 4. A lookup or parse failure
                            // jumps to the catch and oPosition stays 0.
                            oPosition = Integer.parseInt(adb.getCountryPosition(countryInfo[0])) - 1;
                            adb.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        break;
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            countryCodeField = (EditText) addFriendDialog.findViewById(R.id.register_country_code);
            countryCodeField.setText(countryInfo[1]);

            Spinner regCountry = (Spinner) addFriendDialog.findViewById(R.id.register_countries);
            regCountry.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, regCountry));
            // Selects the SIM's country, or the first entry when nothing matched.
            regCountry.setSelection(oPosition);

            phoneField = (EditText) addFriendDialog.findViewById(R.id.wedding_phone_no);
            phoneField.setOnFocusChangeListener(new PhoneFocusListener(this));

            Button okBtn = (Button) addFriendDialog.findViewById(R.id.wedding_ok_step_1_btn);
            okBtn.setFocusable(true);
            okBtn.setFocusableInTouchMode(true);
            // Gives the OK button the initial focus instead of the phone field.
            okBtn.requestFocus();
            okBtn.setOnClickListener(new PhoneCheckClickListener(this, okBtn));

            addFriendDialog.show();
        } else {
            // Without a login, the OK dialog is stored in messageDialog. showMessageDialog and
            // PhoneCheckClickListener use the same field, so only the latest such dialog stays
            // reachable.
            messageDialog = new Dialog(getActivity());
            messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            messageDialog.setContentView(R.layout.ok_dialog);

            TextView myMsg = (TextView) messageDialog.findViewById(R.id.ok_msg_txt);
            myMsg.setText("Kindly login first");

            Button myOK = (Button) messageDialog.findViewById(R.id.ok_btn);
            myOK.setOnClickListener(new DismissClickListener2(this));

            messageDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the adapter receives this fragment as its callback target.
        selfRef = this;
        // Throws if the fragment was created without arguments. newInstance always supplies them.
        profileUserId = getArguments().getString("profile_userID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.friends_list2, container, false);
        listView = (ExpandableListView) v.findViewById(R.id.lvExp);
        listLayout = (RelativeLayout) v.findViewById(R.id.list_layout);
        emptyLayout = (ScrollView) v.findViewById(R.id.empty_layout);

        // Set fonts
        TextView mx1 = (TextView) v.findViewById(R.id.m1);
        TextView mx2 = (TextView) v.findViewById(R.id.m2);

        mx1.setTypeface(BridelyBuzzApplication.fontThin);

        mx2.setTypeface(BridelyBuzzApplication.fontRegular);

        Button invBtn = (Button) v.findViewById(R.id.invite_btn);
        invBtn.setOnClickListener(new InviteButtonClickListener(this));

        Button addBtn = (Button) v.findViewById(R.id.add_btn);
        addBtn.setOnClickListener(new LoginCheckClickListener(this));

        // Set waiting layout
        loadingLayout = (RelativeLayout) v.findViewById(R.id.loading_layout);
        // The loading view is made visible every time the view is created.
        loadingLayout.setVisibility(View.VISIBLE);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("On DEStroy VIEW Contact" + loadTask.getStatus().name());

        try {
            if (loadTask != null) {
                System.out.println("On DEStroy VIEW" + loadTask.getStatus().name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three empty lists are created up front, matching the three titles below. The adapter
        // pairs them by index.
        groups = new Vector();
        groups.add(new ArrayList());
        groups.add(new ArrayList());
        groups.add(new ArrayList());

        // preparing list data
        groupTitles = new ArrayList();

        groupTitles.add("FRIENDS");
        groupTitles.add("CONTACTS ON Bride.ly Buzz");
        groupTitles.add("PHONEBOOK CONTACTS");

        adapter = new PeopleListAdapter(getActivity(), groupTitles, groups, selfRef, profileUserId);
        listView.setAdapter(adapter);

        listView.setOnGroupClickListener(new GroupClickListener(this));

        // Listview Group expanded listener
        listView.setOnGroupExpandListener(new GroupExpandListener(this));

        // Listview Group collasped listener
        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));

        // Listview on child click listener
        listView.setOnChildClickListener(new ChildClickListener(this));

        // groups always has size 3 here, so ownership alone decides which groups expand. Group 0
        // always expands. Groups 1 and 2 expand only when the profile shown belongs to the current
        // user; viewing someone else's profile opens only FRIENDS.
        if (groups.size() != 0) {
            listView.expandGroup(0);
            if (BridelyBuzzApplication.defaultId.equals(profileUserId)) {
                // If the viewer is the owner, then expand all groups

                if (groups.size() > 0) {
                    listView.expandGroup(1);
                }

                if (groups.size() > 1) {
                    listView.expandGroup(2);
                }
            }
        }

        // The task starts only after the adapter and listeners are in place. It receives a single
        // empty string as its argument.
        loadTask = new LoadContactsTask(this);
        loadTask.execute(new String[]{""});
    }

    /** Rebuilds the three groups from the local store, so a phone-book contact who became a friend moves. */
    public void refreshGroups() {
        // The lists are cleared in place, so the adapter keeps the same list objects and
        // notifyDataSetChanged shows the new contents.
        for (Object group : groups) {
            ((ArrayList) group).clear();
        }
        // Role 0 fills the friends group and role 1 fills the app-contacts group. The contains
        // check relies on PartyMember equality to avoid duplicates within a group.
        for (PartyMember aProfile : (ArrayList<PartyMember>) BridelyBuzzApplication.dataStore.getFriendsByRole(0)) {
            if (!((ArrayList) groups.get(0)).contains(aProfile)) {
                ((ArrayList) groups.get(0)).add(aProfile);
            }
        }

        for (PartyMember aProfile : (ArrayList<PartyMember>) BridelyBuzzApplication.dataStore.getFriendsByRole(1)) {
            if (!((ArrayList) groups.get(1)).contains(aProfile)) {
                ((ArrayList) groups.get(1)).add(aProfile);
            }
        }

        // Phone-book entries come from element 2 of getContacts(). Each entry's type is set to 2
        // on the stored object itself before it is added.
        for (PartyMember aProfile : (ArrayList<PartyMember>) BridelyBuzzApplication.dataStore.getContacts().get(2)) {
            aProfile.type = 2;
            if (!((ArrayList) groups.get(2)).contains(aProfile)) {
                ((ArrayList) groups.get(2)).add(aProfile);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Queues an unfriend POST for the member. Replies go to AdapterRefreshListener and errors to
     * InviteErrorListener.
     */
    public void removeFriend(final PartyMember partyMember) {
        FriendRequest sr = new FriendRequest(this, Request.Method.POST, "http://backend.example/unfriend.php", new AdapterRefreshListener(this), new InviteErrorListener(this), partyMember);

        BridelyBuzzApplication.getInstance().addToRequestQueue(sr, "httpRequest");

        // The member is updated and saved locally right after queuing, before any reply. The store
        // therefore shows type 1 even if the request later fails.
        partyMember.type = 1;
        BridelyBuzzApplication.dataStore.saveFriend(partyMember);
    }

    /**
     * Builds and shows a send-message dialog with the person's face and name.
     */
    public void showMessageDialog(String name, String id, Drawable face) {
        messageDialog = new Dialog(getActivity());
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.send_message);

        ImageView face_v = (ImageView) messageDialog.findViewById(R.id.face);
        try {
            // A failure to set the face is only logged, so the dialog still opens without the
            // image.
            face_v.setImageDrawable(face);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        TextView title_v = (TextView) messageDialog.findViewById(R.id.tooltip_title);
        title_v.setText("" + name);

        EditText txt_m = (EditText) messageDialog.findViewById(R.id.message_txt);
        title_v.setTypeface(BridelyBuzzApplication.fontRegular);

        Button okBtn = (Button) messageDialog.findViewById(R.id.tooltip_ok_btn);
        // SendMessageClickListener receives the recipient id and the message field.
        okBtn.setOnClickListener(new SendMessageClickListener(this, id, txt_m));
        messageDialog.show();
    }

    /**
     * Queues an add-friend POST for the given mobile number. Replies go to InviteSentListener and
     * errors to InviteErrorListener.
     */
    public void addFriend(String mob) {
        InviteRequest ir = new InviteRequest(this, Request.Method.POST, "http://backend.example/addFriend.php", new InviteSentListener(this), new InviteErrorListener(this), mob);

        BridelyBuzzApplication.getInstance().addToRequestQueue(ir, "httpRequest");
    }
}
