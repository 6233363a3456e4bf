/*
 * Shows a wedding's party members in a selectable list and sends the ids of the flagged ones to
 * the server. The factory methods put the wedding id, and optionally an event id and a preselected
 * list, into the arguments; onCreate reads them, then either requests the people from the server
 * or, on recreation, restores both lists from the state saved by onSaveInstanceState. onCreateView
 * binds the people list to a SelectPeopleAdapter and finds the wait overlay. inviteSelected needs
 * that view, since it shows waitLayout before posting the flagged ids, or shows a retry dialog
 * when offline.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.SelectPeopleAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

public class SelectPeopleFragment extends Fragment {

    public static SelectPeopleFragment newInstance(String weddingId) {
        SelectPeopleFragment sleft = new SelectPeopleFragment();
        Bundle b = new Bundle(1);
        b.putString("weddingID", weddingId);
        sleft.setArguments(b);
        return sleft;
    }

    /**
     * The capacity of 1 is only an initial size hint; the Bundle grows to hold all three entries.
     */
    public static SelectPeopleFragment newInstance(String weddingId, ArrayList list, String eventId) {
        SelectPeopleFragment sleft = new SelectPeopleFragment();
        Bundle b = new Bundle(1);
        b.putString("weddingID", weddingId);
        b.putString("eventID", eventId);
        b.putParcelableArrayList("list", list);
        sleft.setArguments(b);
        return sleft;
    }

    /**
     * Each flagged member's id gets a leading space, so flagged ids 4 and 9 give " 4 9"; with none
     * flagged the result is the empty string.
     */
    private String getSelectedNames() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < people.size(); i++) {
            if (((PartyMember) people.get(i)).flagged) {
                names.append(" ").append(((PartyMember) people.get(i)).id);
            }
        }

        return names.toString();
    }

    /**
     * The returned list is new, but it holds the same PartyMember objects as people, in the same
     * order.
     */
    public ArrayList getSelectedPeople() {
        ArrayList newList = new ArrayList();
        for (int i = 0; i < people.size(); i++) {
            if (((PartyMember) people.get(i)).flagged) {
                newList.add(people.get(i));
            }
        }
        return newList;
    }

    public void inviteSelected() {
        final String invitedIds = getSelectedNames();
        // The network check decides between posting the ids and showing the retry dialog below.
        boolean valid = NetworkUtils.isNetworkAvailable(getActivity());
        if (valid) {
            // waitLayout is only assigned in onCreateView, so this method must not run before the
            // view exists.
            waitLayout.setVisibility(View.VISIBLE);
            String serverUrl = "http://server.example/editEventInvitees.php";

            StringRequest strReq = new EditInviteesRequest(this, Request.Method.POST,
                    serverUrl, new InviteSuccessListener(this), new InviteErrorListener3(this), invitedIds);
            BridelyBuzzApplication.getInstance().addToRequestQueue(strReq, "httpRequest");
        } else {
            // Both buttons get this fragment, so their listeners can act on it when the user
            // answers.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Do you have access to Internet?")
                    .setMessage("Could not access the server.Make sure you have access to Internet then press")
                    .setPositiveButton(android.R.string.yes, new InviteRetryClickListener(this))
                    .setNegativeButton(android.R.string.no, new InviteCancelClickListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so the adapter always has a list, even before any server response or when
        // offline.
        people = new ArrayList();
        weddingId = getArguments().getString("weddingID");
        // With the one-argument factory, eventID and list are absent, so these come back null.
        eventId = getArguments().getString("eventID");
        selectedList = getArguments().getParcelableArrayList("list");

        // The server is queried only on a fresh creation; when the network is unavailable then, no
        // request is made and people stays empty.
        if (savedInstanceState == null) {
            boolean valid = NetworkUtils.isNetworkAvailable(getActivity());
            if (valid) {
                String serverUrl = "http://server.example/getPeople.php";

                StringRequest strReq = new GetPeopleRequest(this, Request.Method.POST,
                        serverUrl, new ProfilesResponseListener(this), new InviteErrorListener3(this));
                BridelyBuzzApplication.getInstance().addToRequestQueue(strReq, "httpRequest");
            }

        } else {
            // Saved state replaces the list taken from the arguments, so selections made before
            // recreation survive.
            selectedList = savedInstanceState.getParcelableArrayList("list");
            people = savedInstanceState.getParcelableArrayList("m_order");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_people_list, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given this fragment's own people list.
        adapter = new SelectPeopleAdapter(getActivity(), people);
        waitLayout = (RelativeLayout) rootView.findViewById(R.id.wait_layout);

        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("list", selectedList);
        // These keys must match the ones read back in onCreate.
        outState.putParcelableArrayList("m_order", people);
    }

    SelectPeopleAdapter adapter;
    String eventId;
    /**
     * Holds PartyMember items whose flagged field marks them as selected.
     */
    ArrayList people = null;
    private RecyclerView recyclerView;
    String weddingId = "";
    ArrayList selectedList = new ArrayList();
    RelativeLayout waitLayout;
}
