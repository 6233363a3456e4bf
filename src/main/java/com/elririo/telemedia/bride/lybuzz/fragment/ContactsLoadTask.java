/*
 * Runs parseContacts off the main thread on the first string passed to execute, then refreshes the
 * fragment's adapter on the main thread so new contacts appear.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

class ContactsLoadTask extends AsyncTask {
    final FriendsListFragment2 fragment;

    ContactsLoadTask(FriendsListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Only the first array element is used; the empty string returned carries no data to onLoaded.
     */
    protected String loadContacts(String[] stringArray) {
        fragment.parseContacts(stringArray[0]);
        return "";
    }

    protected void onLoaded(String charSequence) {
        try {
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContacts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((String) result);
    }
}
