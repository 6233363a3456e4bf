/*
 * Builds the friend list once its input string is available. The background step only hands back
 * the first parameter. Back on the UI thread, the adapter is created from the fragment's sections
 * and groups, listeners are attached, and groups are expanded. Follow-up tasks are then started
 * that fill and refresh the list.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class AdapterSetupTask extends AsyncTask<String, long[], String> {
    final FriendsListFragment2 fragment;

    AdapterSetupTask(FriendsListFragment2 fragment) {
        this.fragment = fragment;
    }

    protected String returnFirst(String... p) {
        return p[0];
    }

    protected void setupList(String param) {
        try{
            // Any failure while building the adapter or wiring listeners is printed and swallowed,
            // so the loading tasks below still start.
            fragment.adapter = new com.elririo.telemedia.bride.lybuzz.adapter.PeopleListAdapter(fragment.getActivity(), fragment.sections, fragment.groups, fragment.self, fragment.profileUserId);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.listView.setOnGroupClickListener(new GroupClickListener2(this));
            fragment.listView.setOnGroupExpandListener(new GroupExpandListener2(this));
            fragment.listView.setOnGroupCollapseListener(new GroupCollapseListener2(this));
            fragment.listView.setOnChildClickListener(new ChildClickListener2(this));
            // Group 0 is always opened; groups 1 and 2 are opened only when the viewed profile is
            // the default user's.
            fragment.listView.expandGroup(0);
            if(BridelyBuzzApplication.defaultId.equals(fragment.profileUserId)){
                fragment.listView.expandGroup(1);
                fragment.listView.expandGroup(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ItemLoadTask parses the input string into friends in the background; the contacts and
        // refresh tasks start only for the default user's profile.
        new ItemLoadTask(fragment).execute(param);

        if(BridelyBuzzApplication.defaultId.equals(fragment.profileUserId)){
            new ContactsLoadTask(fragment).execute(param);
            new RefreshTask(fragment).execute(param);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // params must hold at least one element; no other work happens off the UI thread.
        return returnFirst(params);
    }

    @Override
    protected void onPostExecute(String result) {
        setupList(result);
    }
}
