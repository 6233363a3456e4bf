/*
 * Runs the fragment's addSuggestions in the background, then redraws the friend list adapter on
 * the UI thread. AdapterSetupTask starts it only for the default user's profile.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

class RefreshTask extends AsyncTask<String, long[], String> {
    final FriendsListFragment2 fragment;
    RefreshTask(FriendsListFragment2 fragment) {
        this.fragment = fragment;
    }

    protected String runRefresh(String... p) {
        // The parameter is not used; addSuggestions runs off the UI thread, so it must not touch
        // views.
        fragment.addSuggestions();
        return "";
    }

    protected void updateAdapter(String result) {
        try{
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return runRefresh(params);
    }

    @Override
    protected void onPostExecute(String result) {
        updateAdapter(result);
    }
}
