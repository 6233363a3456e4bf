/*
 * Shows one member's social lists in an expandable list: a FRIENDS section always, plus a service
 * contacts section and a phonebook section when the profile belongs to the signed-in user. groups
 * holds one ArrayList of PartyMember per section in the same order as the titles in sections, and
 * PeopleListAdapter is given both. onCreate must run before onViewCreated because it creates
 * groups; onViewCreated then adds the lists, wires the adapter and listeners and starts
 * GroupSortTask. parseFriends, parseContacts and addSuggestions fill the lists, skipping members
 * already in an earlier section and saving own-profile entries. The class also opens the
 * send-message dialog and queues add-friend and unfriend requests.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PeopleListAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendsListFragment2 extends Fragment {
    ExpandableListView listView;
    /**
     * Section titles, index-aligned with groups.
     */
    List sections;
    PeopleListAdapter adapter;
    /**
     * Index 0 holds friends, 1 contacts found on the service, 2 phonebook suggestions; indices 1
     * and 2 exist only on the user's own profile.
     */
    Vector groups;
    /**
     * Replaced in onCreate by the argument, then compared with BridelyBuzzApplication.defaultId
     * throughout to choose own-profile behaviour.
     */
    String profileUserId = "-2";
    /**
     * Held so SendMessageClickListener2 can dismiss it after queueing the message.
     */
    Dialog sendDialog;
    /**
     * Set to this in onCreate and handed to the adapter.
     */
    FriendsListFragment2 self;

    /**
     * The profile id goes into the arguments bundle, which Android keeps across fragment
     * re-creation; onCreate reads it back.
     */
    public static FriendsListFragment2 newInstance(String profileUserID) {
        FriendsListFragment2 self = new FriendsListFragment2();
        Bundle args = new Bundle(1);
        args.putString("profile_userID", profileUserID);
        self.setArguments(args);
        return self;
    }

    /**
     * Runs only on the own profile and needs all three group lists from onViewCreated. Each stored
     * phonebook number gets a display name from the device contacts and becomes a phonebook
     * suggestion unless it already appears as a friend or contact.
     */
    final void addSuggestions() {
        if (profileUserId.equals(BridelyBuzzApplication.defaultId)) {
            String rawSuggestions = BridelyBuzzApplication.dataStore.getPhonebookData().trim();
            // strip the surrounding quotes of the stored number list
            if (rawSuggestions.length() > 3) {
                // Drops one leading and two trailing characters; strings of three characters or
                // fewer are split unchanged.
                rawSuggestions = rawSuggestions.substring(1);
                rawSuggestions = rawSuggestions.substring(0, rawSuggestions.length() - 2);
            }
            // Entries are separated by quote, comma, quote; any quotes left on an entry are
            // removed next.
            String[] rawN = rawSuggestions.split("','");
            for (String rawMember : rawN) {
                rawMember = rawMember.replace("'", "");
                // A number not in the device contacts gets an empty name from lookupContactName.
                PartyMember member = new PartyMember(lookupContactName(rawMember), rawMember);

                // PartyMember equality decides membership, so a number already listed as a friend
                // or contact is neither added nor saved.
                if (!((ArrayList) groups.get(0)).contains(member) && !((ArrayList) groups.get(1)).contains(member) && !((ArrayList) groups.get(1)).contains(member)) {
                    if (!((ArrayList) groups.get(2)).contains(member)) {
                        ((ArrayList) groups.get(2)).add(member);
                    }
                    // Saving happens even when the member was already in the phonebook list.
                    BridelyBuzzApplication.dataStore.saveFriend(member);
                }
            }
            // Sorted by PartyMember's natural ordering once all numbers are added.
            Collections.sort((List) groups.get(2));
        }
    }

    /**
     * Reads the friends array of a JSON object into groups 0. On the own profile it skips
     * duplicates, saves each friend, and adds a blank PartyMember when none arrived, so the
     * section always has a row; on another profile entries are appended as they are. A malformed
     * entry is skipped, and a malformed document leaves the list unchanged.
     */
    final void parseFriends(String rawFriends) {
        try {
            JSONArray jsonArray = new JSONObject(rawFriends).getJSONArray("friends");
            int n = jsonArray.length();
            if (profileUserId.equals(BridelyBuzzApplication.defaultId)) {
                for (int i = 0; i < n; i++) {
                    try {
                        // The second constructor argument is 0 here and 1 for contacts in
                        // parseContacts.
                        PartyMember memberFriend = new PartyMember(jsonArray.getJSONObject(i), 0);
                        if (!((ArrayList) groups.get(0)).contains(memberFriend)) {
                            ((ArrayList) groups.get(0)).add(memberFriend);
                        }
                        BridelyBuzzApplication.dataStore.saveFriend(memberFriend);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
                if (profileUserId.equals(BridelyBuzzApplication.defaultId) && ((ArrayList) groups.get(0)).size() == 0) {
                    ((ArrayList) groups.get(0)).add(new PartyMember());
                }
            } else {
                System.out.println("FRIENDS:::" + n);
                for (int i = 0; i < n; i++) {
                    try {
                        PartyMember memberFriend = new PartyMember(jsonArray.getJSONObject(i), 0);
                        ((ArrayList) groups.get(0)).add(memberFriend);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Reads an optional contacts array into groups 1, skipping anyone already in friends or
     * contacts. A blank first name is replaced by the number, and the device contact name is
     * appended to the last name: last name Lee with a contact named Sam becomes "Lee (Sam )". A
     * document without a contacts key changes nothing.
     */
    final void parseContacts(String rawFriends) {
        try {
            JSONObject jsonObject = new JSONObject(rawFriends);
            if (jsonObject.has("contacts")) {
                JSONArray jsonArray = jsonObject.getJSONArray("contacts");
                int n = jsonArray.length();
                if (profileUserId.equals(BridelyBuzzApplication.defaultId)) {
                    for (int i = 0; i < n; i++) {
                        try {
                            PartyMember memberFriend = new PartyMember(jsonArray.getJSONObject(i), 1);
                            if (!((ArrayList) groups.get(0)).contains(memberFriend) && !((ArrayList) groups.get(1)).contains(memberFriend)) {
                                if (memberFriend.firstName.trim().length() == 0) {
                                    memberFriend.firstName = memberFriend.tel;
                                }
                                memberFriend.lastName = memberFriend.lastName + " (" + lookupContactName(memberFriend.tel) + " )";
                                if (!((ArrayList) groups.get(1)).contains(memberFriend)) {
                                    ((ArrayList) groups.get(1)).add(memberFriend);
                                }
                                // Only the own-profile branch saves contacts.
                                BridelyBuzzApplication.dataStore.saveFriend(memberFriend);
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                } else {
                    for (int i = 0; i < n; i++) {
                        try {
                            PartyMember memberFriend = new PartyMember(jsonArray.getJSONObject(i), 1);
                            if (!((ArrayList) groups.get(0)).contains(memberFriend) && !((ArrayList) groups.get(1)).contains(memberFriend)) {
                                if (memberFriend.firstName.trim().length() == 0) {
                                    memberFriend.firstName = memberFriend.tel;
                                }
                                memberFriend.lastName = memberFriend.lastName + " (" + lookupContactName(memberFriend.tel) + " )";
                                ((ArrayList) groups.get(1)).add(memberFriend);
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Queries the device PhoneLookup filter for the number; each matching row overwrites name, so
     * the last match wins. An empty string comes back when nothing matches or the query throws.
     */
    private String lookupContactName(String phone) {
        String name = "";
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return name;
    }

    /**
     * Opens a title-less dialog with a transparent window on the send_message layout, showing the
     * recipient's name and icon. Its ok button gets a SendMessageClickListener2 holding the
     * recipient id and the message box.
     */
    public void showMessageDialog(String name, String recipientId, Drawable iconDrawable) {
        sendDialog = new Dialog(getActivity());
        sendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before setContentView.
        sendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sendDialog.setContentView(R.layout.send_message);

        ImageView mImage = (ImageView) sendDialog.findViewById(R.id.face);
        try {
            mImage.setImageDrawable(iconDrawable);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        TextView textTitle = (TextView) sendDialog.findViewById(R.id.tooltip_title);
        // Appending an empty string shows a null name as the text null instead of failing.
        textTitle.setText(name + "");
        EditText messageInput = (EditText) sendDialog.findViewById(R.id.message_txt);
        textTitle.setTypeface(BridelyBuzzApplication.fontRegular);
        Button button = (Button) sendDialog.findViewById(R.id.tooltip_ok_btn);
        button.setOnClickListener(new SendMessageClickListener2(this, recipientId, messageInput));
        sendDialog.show();
    }

    /**
     * Passes the raw number string to AdapterSetupTask as its only argument and runs it
     * asynchronously.
     */
    public void fetchContactInfo(String rawNumbers) {
        new AdapterSetupTask(this).execute(new String[]{rawNumbers});
    }

    /**
     * RequestSentCallback receives the success response and ErrorCallback the failure.
     */
    public void addFriend(String friendId) {
        AddFriendRequest httpRequest = new AddFriendRequest(this, Request.Method.POST, "http://api.server.example/addFriend.php", new RequestSentCallback(this), new ErrorCallback(this), friendId);
        BridelyBuzzApplication.getInstance().addToRequestQueue(httpRequest, "httpRequest");
    }

    /**
     * Unlike addFriend, success goes to AdapterRefreshCallback.
     */
    public void unfriend(String friendId) {
        UnfriendRequest httpRequest = new UnfriendRequest(this, Request.Method.POST, "http://api.server.example/unfriend.php", new AdapterRefreshCallback(this), new ErrorCallback(this), friendId);
        BridelyBuzzApplication.getInstance().addToRequestQueue(httpRequest, "httpRequest");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // getArguments is null unless arguments were set, as newInstance does, so this line needs
        // that factory.
        profileUserId = getArguments().getString("profile_userID");
        // Created empty here; onViewCreated adds one list per section.
        groups = new Vector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friends_list, container, false);
        listView = (ExpandableListView) view.findViewById(R.id.lvExp);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // groups and sections grow in step so index i of each describes the same section.
        groups.add(new ArrayList());
        sections = new ArrayList();
        sections.add("FRIENDS");
        if (BridelyBuzzApplication.defaultId.equals(profileUserId)) {
            sections.add("CONTACTS ON Bride.ly Buzz");
            groups.add(new ArrayList());
            sections.add("PHONEBOOK CONTACTS");
            groups.add(new ArrayList());
        }
        // Adapter and listener setup sit inside the try, so a failure leaves the list without
        // content instead of ending the fragment.
        try {
            adapter = new PeopleListAdapter(getActivity(), sections, groups, self, profileUserId);
            listView.setAdapter(adapter);

            listView.setOnGroupClickListener(new FriendsGroupClickListener(this));
            listView.setOnGroupExpandListener(new FriendsGroupExpandListener(this));
            listView.setOnGroupCollapseListener(new FriendsGroupCollapseListener(this));
            listView.setOnChildClickListener(new FriendsChildClickListener(this));
            // Group 0 always exists; groups 1 and 2 exist only on the own profile, so only then
            // are they expanded.
            listView.expandGroup(0);

            if (BridelyBuzzApplication.defaultId.equals(profileUserId)) {
                listView.expandGroup(1);
                listView.expandGroup(2);
                // Started with no arguments once all three lists and the adapter are in place.
                new GroupSortTask(this).execute(new String[0]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
