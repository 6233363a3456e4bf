/*
 * Shows a wedding's events in an expandable list of four fixed groups and keeps the local data
 * store in step with server data. onCreate reads the wedding id and a type flag from the
 * arguments. onViewCreated loads the groups from the data store and binds them to an
 * EventDetailView adapter. populateEvents later refills the same groups from a JSON response and
 * rewrites the stored events, so it must run after onViewCreated has set the adapter. The
 * add-event and list listeners are separate classes that reach the package-private fields dialog,
 * weddingId and eventGroups.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.elririo.telemedia.bride.lybuzz.AddEvent;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.EventDetailView;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;
import com.elririo.telemedia.bride.lybuzz.util.ImageLoadListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarFragment extends Fragment{

    /**
     * Set by AddEventClickListener when it shows a prompt; the login and wedding dismiss listeners
     * close it through this field.
     */
    Dialog dialog;
    private EventDetailView adapter;
    /**
     * "-1" means no wedding exists, and AddEventClickListener then refuses to open the add-event
     * screen.
     */
    String weddingId="";
    /**
     * Holds four lists in a fixed order: past, this week, upcoming, other. A list-view group index
     * is the position in this Vector.
     */
    Vector eventGroups;
    private ExpandableListView listView;

    /**
     * 0 loads every event of the wedding; any other value loads only the events for the logged-in
     * default id.
     */
    private int type=0;

    public CalendarFragment(){}

    /**
     * Use this factory rather than the bare constructor, because onCreate reads "weddingID" and
     * "type" from the arguments it sets.
     */
    public static CalendarFragment newInstance(String weddingId, int type) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle(1);
        args.putString("weddingID",weddingId);
        args.putInt("type",type);

        fragment.setArguments(args);
        return fragment;
    }

    final void openAddEvent() {
        Intent addEvent = new Intent(getActivity(), AddEvent.class);
        addEvent.putExtra("weddingID",weddingId);
        // Request code 910 marks the add-event result when it comes back to this fragment.
        startActivityForResult(addEvent, 910);
    }

    /**
     * Deletes the wedding's stored events first. Each element of "past", "week", "upcoming" and
     * "others" becomes a Wedding, built with 300, and goes both into its group and into the data
     * store. The same Vector is cleared and refilled, so the adapter, which holds that Vector,
     * sees the new data after notifyDataSetChanged.
     */
    public void populateEvents(JSONObject data) {

        eventGroups.clear();

        ArrayList past= new ArrayList<>();
        ArrayList week=new ArrayList<>();
        ArrayList upcoming=new ArrayList<>();
        ArrayList other=new ArrayList<>();

         Wedding wedding;
        BridelyBuzzApplication.dataStore.deleteEvents(weddingId);
        // A missing key or a bad element ends the loops early. Lists filled so far are kept, later
        // ones are added empty, so the list still gets four groups, while the store keeps only the
        // events added before the failure.
        try {

            JSONArray jsonArray = data.getJSONArray("past");
            int len = jsonArray.length();

            for (int i = 0; i < len; i++) {

                wedding= new Wedding( jsonArray.getJSONObject(i),300);
                past.add(wedding);
                BridelyBuzzApplication.dataStore.addEvent(wedding);
            }

            jsonArray = data.getJSONArray("week");
            len = jsonArray.length();

            for (int i = 0; i < len; i++) {

                wedding= new Wedding( jsonArray.getJSONObject(i),300);
                week.add(wedding);
                BridelyBuzzApplication.dataStore.addEvent(wedding);

            }

            jsonArray = data.getJSONArray("upcoming");
            len = jsonArray.length();

            for (int i = 0; i < len; i++) {

                wedding= new Wedding( jsonArray.getJSONObject(i),300);
                upcoming.add(wedding);
                BridelyBuzzApplication.dataStore.addEvent(wedding);

            }


            jsonArray = data.getJSONArray("others");
            len = jsonArray.length();

            for(int i = 0; i <len; i++) {

                wedding=new Wedding( jsonArray.getJSONObject(i),300);
                other.add(wedding);
                BridelyBuzzApplication.dataStore.addEvent(wedding);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        eventGroups.add(past);
        eventGroups.add(week);
        eventGroups.add(upcoming);
        eventGroups.add(other);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        weddingId = getArguments().getString("weddingID");
        type=getArguments().getInt("type");

        Calendar currCal = Calendar.getInstance();
        eventGroups=new Vector();
        // Moves the calendar back to the first day of the week. On a Wednesday, DAY_OF_WEEK is 4,
        // so it adds -4+1 = -3 days and lands on Sunday, whose DAY_OF_WEEK is 1.
        currCal.add(Calendar.DAY_OF_YEAR, -currCal.get(Calendar.DAY_OF_WEEK)+1);

        Calendar weekCal = Calendar.getInstance();
        weekCal.setTimeInMillis(currCal.getTimeInMillis());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.calendar_list2, container, false);

        RelativeLayout cview=(RelativeLayout)rootView.findViewById(R.id.calendar_view);

        // The calendar panel in the layout is hidden, so only the expandable list is shown.
        cview.setVisibility(View.GONE);

        listView=(ExpandableListView)rootView.findViewById(R.id.lvExp);

        FloatingActionButton fab=(FloatingActionButton)rootView.findViewById(R.id.add_event);
        fab.setOnClickListener(new AddEventClickListener(this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        List parentList=new ArrayList<>();

        // The returned Vector replaces the one made in onCreate, and this object is the one handed
        // to the adapter and later refilled by populateEvents.
        if(type==0)
        eventGroups= BridelyBuzzApplication.dataStore.getEvents(weddingId, Calendar.getInstance());
        else
        eventGroups= BridelyBuzzApplication.dataStore.getEventsForUser(weddingId, Calendar.getInstance(),BridelyBuzzApplication.defaultId);


        // Titles must stay in the same order as the four lists in eventGroups, or headers will
        // label the wrong events.
        parentList.add("PAST EVENTS/TASKS");
        parentList.add("THIS WEEK'S EVENTS/TASKS");
        parentList.add("UPCOMING EVENTS/TASKS");
        parentList.add("OTHER EVENTS/TASKS");

            ImageLoadListener loader=new ImageLoadListener(getResources(),false);
            adapter=new EventDetailView(getActivity(),parentList,eventGroups,loader,BridelyBuzzApplication.defaultId);
            listView.setAdapter(adapter);

        listView.setOnGroupClickListener(new CalendarGroupClickListener(this));

        listView.setOnGroupExpandListener(new CalendarGroupExpandListener(this));

        listView.setOnGroupCollapseListener(new CalendarGroupCollapseListener(this));

        // Opens group 1, this week's events, when the list first appears.
        listView.expandGroup(1);

        listView.setOnChildClickListener(new CalendarChildClickListener(this));

    }

}
