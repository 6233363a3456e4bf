package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Runs the phonebook merge off the main thread, then puts its group in place and redraws the list
 * on the main thread when it finishes.
 */
class GuestSyncTask extends AsyncTask {
    final GuestListFragment fragment;

    GuestSyncTask(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    protected ArrayList runInBackground(String... param) {
        return fragment.loadPhonebookContacts();
    }

    /**
     * Any exception while notifying the adapter is caught here.
     */
    protected void refreshAdapter(ArrayList phonebook) {
        fragment.groups.set(6, phonebook);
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
        refreshAdapter((ArrayList) obj);
    }
}
