/*
 * Loads stored notifications into the fragment's shared list, then switches between the list and
 * empty views and refreshes the adapter. doInBackground and onPostExecute only delegate to
 * loadNotifications and showNotifications. The returned string is always empty and
 * showNotifications does not use it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Message;

import java.util.ArrayList;

class LoadNotificationsTask extends AsyncTask<String, Void, String> {

    final NotificationsFragment fragment;


    LoadNotificationsTask(NotificationsFragment listener){
        super();
        this.fragment=listener;
    }

    protected String loadNotifications(String... users){
        try{
            // If reading throws, the exception is printed and the list keeps its earlier contents,
            // or whatever part was already copied.
            ArrayList temp=BridelyBuzzApplication.dataStore.getNotifications();
            fragment.notifications.clear();
            for(Message msg:(ArrayList<Message>)temp){
                // Refills the fragment's list after clearing it, so running the task again
                // does not repeat the entries.
                fragment.notifications.add(msg);

            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

    protected void showNotifications(String result){
        try{
            // With items, the empty view is hidden and the list shown. With none, only the empty
            // view is made visible and the list view keeps its current visibility.
            if(fragment.notifications.size()!=0){
                fragment.emptyLayout.setVisibility(View.GONE);;
                fragment.listLayout.setVisibility(View.VISIBLE);
                fragment.adapter.notifyDataSetChanged();
            }
            else{
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
            fragment.adapter.notifyDataSetChanged();
        }
        catch(Exception e){
            e.printStackTrace();

        }
    }

    @Override
    protected String doInBackground(String... params) {

        return loadNotifications(params);
    }

    @Override
    protected void onPostExecute(String result) {

        showNotifications(result);
    }


}
