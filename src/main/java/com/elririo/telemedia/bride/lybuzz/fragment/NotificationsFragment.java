/*
 * Shows the user's stored notifications in a recycler list, or an empty view when there are none.
 * onCreate makes the list, onCreateView binds it to a NotificationAdapter and hides both views,
 * and onViewCreated starts a LoadNotificationsTask that fills the list and picks the view.
 * refreshNotifications repeats that load on the calling thread and skips duplicates.
 * getNotificationText turns a message into display text by its type.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.NotificationAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Message;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;

public class NotificationsFragment extends Fragment {

    /**
     * Held so onDestroyView can report the task's status.
     */
    private LoadNotificationsTask loadTask;

	public NotificationsFragment()
    {

    }

    /**
     * Shared by reference with the adapter and the load task, so it is cleared and refilled in
     * place rather than replaced.
     */
    ArrayList notifications;
    NotificationAdapter adapter;
    RelativeLayout listLayout;
    RelativeLayout emptyLayout;


    /**
     * Sets no arguments; all data comes from the data store.
     */
    public static NotificationsFragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();
        return fragment;
    }
    /**
     * type must parse as an int or parseInt throws. Type 0 becomes a role invitation naming the
     * sender and the roles joined from msg.data; any other type returns msg.data unchanged.
     */
    public static String getNotificationText(Message msg,String type){
        String msgText=msg.data;
        switch(Integer.parseInt(type)){
            case 0 :
                msgText=msg.firstName+" "+msg.lastName+" would like to add you as their "+PartyMember.joinRoleNames(msg.data)+" in their wedding.";
                break;
        }
        return msgText;
    }


    public void refreshNotifications(){
        try{
            ArrayList temp=BridelyBuzzApplication.dataStore.getNotifications();
            notifications.clear();

            for(Message msg:(ArrayList<Message>) temp){
                // contains uses Message's equality, so equal messages in the store appear once.
                if(!notifications.contains(msg)){
                    notifications.add(msg);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // adapter is created in onCreateView, so this method needs the view to exist first.
        System.out.println("REFRESHING NOTIFICATION SIZE:"+notifications.size()+" Adapter Item Count"+adapter.getItemCount());

        if(notifications.size()!=0){
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);

            adapter.notifyDataSetChanged();
        }
        else{
            // The list layout is hidden here, so only the empty view shows after going from some
            // items to none.
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView hands it to the adapter.
        notifications=new ArrayList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,Bundle savedInstanceState){
        View rootView = inflater.inflate(
                R.layout.notifications_list, container, false);

        RecyclerView recycler=(RecyclerView)rootView.findViewById(R.id.notification_list);
        // Item changes do not resize the recycler itself.
        recycler.setHasFixedSize(true);

        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(llm);
        adapter=new NotificationAdapter(getActivity(), notifications);
        recycler.setAdapter(adapter);

        emptyLayout=(RelativeLayout)rootView.findViewById(R.id.empty_layout);
        emptyLayout=(RelativeLayout)rootView.findViewById(R.id.empty_layout);
        // Both views start invisible until the load task or a refresh decides which one to show.
        emptyLayout.setVisibility(View.INVISIBLE);
        listLayout=(RelativeLayout)rootView.findViewById(R.id.notification_list_layout);
        listLayout.setVisibility(View.INVISIBLE);

        ProgressBar progress=(ProgressBar)rootView.findViewById(R.id.progressBar);
        // The progress bar is hidden at once rather than shown during loading.
        progress.setVisibility(View.GONE);

        return rootView;
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();
        System.out.println("On DEStroy VIEW Contact"+loadTask.getStatus().name());
        try{
            if(loadTask!=null){
                System.out.println("On DEStroy VIEW"+loadTask.getStatus().name());
            }


        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Started once the view exists, because showNotifications touches the layouts and adapter
        // set up in onCreateView. A new task is made each time since an AsyncTask runs only once.
        loadTask=new LoadNotificationsTask(this);
        loadTask.execute("");

    }
}
