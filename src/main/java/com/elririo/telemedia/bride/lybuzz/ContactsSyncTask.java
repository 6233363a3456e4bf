package com.elririo.telemedia.bride.lybuzz;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.service.UpdateContactsService;

/**
 * Post-login contacts sync: stores the device's phonebook numbers off the UI thread.
 */
class ContactsSyncTask extends AsyncTask<String, Integer, String> {
    final BridelyBuzzApplication application;

    ContactsSyncTask(BridelyBuzzApplication application) {
        this.application = application;
    }

    @Override
    protected String doInBackground(String... params) {
        // With no data store nothing is synced.
        if (BridelyBuzzApplication.dataStore != null) {
            UpdateContactsService.syncContacts(BridelyBuzzApplication.dataStore, application.getContentResolver());
        }
        return "";
    }
}
