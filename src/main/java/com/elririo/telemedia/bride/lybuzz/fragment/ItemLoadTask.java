/*
 * Parses a friends payload string through the fragment in the background, then redraws the friend
 * list adapter on the UI thread.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

class ItemLoadTask extends AsyncTask<String, long[], String> {
    final FriendsListFragment2 fragment;
    ItemLoadTask(FriendsListFragment2 fragment) {
        this.fragment = fragment;
    }

    protected String loadItem(String... p) {
        // Only params[0] is used, and parseFriends runs off the UI thread, so it must not touch
        // views.
        fragment.parseFriends(p[0]);
        return "";
    }

    protected void updateAdapter(String result) {
        try{
            // Exceptions from the redraw, such as a null adapter, are printed and swallowed.
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return loadItem(params);
    }

    @Override
    protected void onPostExecute(String result) {
        updateAdapter(result);
    }
}
