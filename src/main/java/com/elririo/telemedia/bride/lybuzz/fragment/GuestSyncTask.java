package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

/**
 * Runs the phonebook merge off the main thread, then redraws the list on the main thread when it
 * finishes.
 */
class GuestSyncTask extends AsyncTask {
    final GuestListFragment fragment;

    GuestSyncTask(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    protected String runInBackground(String... param) {
        fragment.loadPhonebookContacts();
        return "";
    }

    /**
     * Any exception while notifying the adapter is caught here.
     */
    protected void refreshAdapter(String result) {
        try {
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        refreshAdapter((String) obj);
    }
}
