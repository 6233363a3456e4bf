/*
 * Shows the invitees of one calendar event in a RecyclerView and offers a button to invite more
 * people. newInstance packs the list, event id and wedding id into the arguments bundle.
 * onCreateView unpacks them into fields that InviteMoreClickListener later forwards to
 * SelectPeopleActivity. The adapter-refresh and wait-overlay methods touch views created in
 * onCreateView, so they must only be called after it has run.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elririo.telemedia.bride.lybuzz.CalendarEventActivity;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.InviteAdapter;

import java.util.ArrayList;

public class InviteListFragment extends Fragment {
    ArrayList invitees = null;
    String weddingId = "";
    String eventId = "";

    private RelativeLayout waitLayout;
    private InviteAdapter guestAdapter;


    public static InviteListFragment newInstance(ArrayList list, String eventId, String weddingId) {
        InviteListFragment fragment = new InviteListFragment();
        // The capacity of 1 is only an initial size hint; the bundle still holds all three
        // entries.
        Bundle bundle = new Bundle(1);
        bundle.putParcelableArrayList("list", list);
        bundle.putString("eventID", eventId);
        bundle.putString("weddingID", weddingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * guestAdapter is null until onCreateView has run, so calling this earlier throws.
     */
    public void notifyAdapter() {
        guestAdapter.notifyDataSetChanged();
    }

    /**
     * waitLayout is set in onCreateView; calling this or hideWaitLayout earlier throws.
     */
    public void showWaitLayout() {
        waitLayout.setVisibility(View.VISIBLE);
    }

    public void hideWaitLayout() {
        waitLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This empty list is replaced in onCreateView by the list from the arguments.
        invitees = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.invite_list, container, false);
        eventId = this.getArguments().getString("eventID");
        weddingId = this.getArguments().getString("weddingID");
        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.comments_list);
        mRecyclerView.setHasFixedSize(true);
        // This same list object goes to the adapter and is later passed on by
        // InviteMoreClickListener, so changes to it show in both places.
        invitees = this.getArguments().getParcelableArrayList("list");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The hosting activity must be a CalendarEventActivity, or this cast throws
        // ClassCastException.
        guestAdapter = new InviteAdapter((CalendarEventActivity) getActivity(), this.eventId, invitees);
        mRecyclerView.setAdapter(guestAdapter);
        FloatingActionButton button = (FloatingActionButton) rootView.findViewById(R.id.invite_more);
        button.setOnClickListener(new InviteMoreClickListener(this));
        waitLayout = (RelativeLayout) rootView.findViewById(R.id.wait_layout);
        return rootView;
    }
}
