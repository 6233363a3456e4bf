/*
 * Reads friends for roles 0, 1 and 2 from the application's data store and sorts each list in the
 * background by PartyMember's natural ordering. Then, on the UI thread, it appends each list to
 * the fragment group with the same index and redraws the adapter. The sorted lists are carried
 * between the two steps in fields, so updateAdapter relies on sortAndGroup having run first.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;
import java.util.Collections;

class GroupSortTask extends AsyncTask<String, long[], String> {
    final FriendsListFragment2 fragment;
    /**
     * Written on the background thread and read on the UI thread; they stay null until
     * doInBackground finishes.
     */
    private ArrayList<PartyMember> sorted0, sorted1, sorted2;
    GroupSortTask(FriendsListFragment2 fragment) {
        this.fragment = fragment;
    }

    protected String sortAndGroup(String... p) {
        // only the first group skips members it already holds
        ArrayList<PartyMember> tempReturn = BridelyBuzzApplication.dataStore.getFriendsByRole(0);
        // Sorting mutates the list the store returned; the groups are filled on the UI
        // thread before the redraw.
        Collections.sort(tempReturn);
        sorted0 = tempReturn;

        tempReturn = BridelyBuzzApplication.dataStore.getFriendsByRole(1);
        Collections.sort(tempReturn);
        sorted1 = tempReturn;

        tempReturn = BridelyBuzzApplication.dataStore.getFriendsByRole(2);
        Collections.sort(tempReturn);
        sorted2 = tempReturn;

        // The returned value carries no data and is ignored by updateAdapter.
        return "";
    }

    protected void updateAdapter(String result) {
        // The contains check uses PartyMember.equals: if group 0 already holds A and the store
        // returns A and B, only B is added.
        for(PartyMember pm : sorted0) {
            if(!((ArrayList) fragment.groups.get(0)).contains(pm)) {
                ((ArrayList) fragment.groups.get(0)).add(pm);
            }
        }

        for(PartyMember pm : sorted1) {
            ((ArrayList) fragment.groups.get(1)).add(pm);
        }

        for(PartyMember pm : sorted2) {
            ((ArrayList) fragment.groups.get(2)).add(pm);
        }

        // Any exception from the redraw, for instance while the adapter is still null, is printed
        // rather than thrown.
        try{
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return sortAndGroup(params);
    }

    @Override
    protected void onPostExecute(String result) {
        updateAdapter(result);
    }
}
