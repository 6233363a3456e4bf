/*
 * Runs one round trip after login: the contact sync and the feed request happen in doInBackground,
 * and the handling happens on the UI thread in onPostExecute. The reply string is used twice, once
 * by the home screen's hot fragment and once, parsed as JSON, by WhatshotLoadTask. Any failure
 * yields an empty result or ends in a caught exception, so nothing is shown rather than an error.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.service.UpdateContactsService;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Post-login sync: stores the device's phonebook numbers off the UI thread, then fetches the home
 * feed (what's hot, buzz posts, profile, notifications, to-dos) for those numbers, stores its buzz
 * posts through the home screen and hands the reply to WhatshotLoadTask.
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
            // Runs first so the phonebook data sent next includes the freshly stored numbers.
            UpdateContactsService.syncContacts(BridelyBuzzApplication.dataStore, application.getContentResolver());
            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("userID", BridelyBuzzApplication.defaultId));
                pairs.add(new BasicNameValuePair("contacts", BridelyBuzzApplication.dataStore.getPhonebookData()));
                return NetworkUtils.sendRequest(pairs, "http://api.backend.example/feeds_3.php");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Empty when the store is missing or the request fails; onPostExecute skips empty results.
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            if (result.trim().length() != 0) {
                // The fragment is fed only when the home screen and its hot fragment exist; the
                // JSON task runs either way.
                if (application.buzz != null && application.buzz.hotFragment != null) {
                    application.buzz.hotFragment.parseBuzzFeed(result); // the first page of buzz posts
                }
                // The cast passes the one-element array as the varargs array itself, so the task
                // gets a single JSONObject parameter.
                new WhatshotLoadTask(application).execute((Object[]) new JSONObject[] {new JSONObject(result)});
            }
        } catch (Exception e) {
            // A reply that is not valid JSON ends here, after the fragment has already been given
            // it.
            e.printStackTrace();
        }
    }
}
