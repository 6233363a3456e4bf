/*
 * Handles a successful search reply. It dismisses the wait dialog, parses the text into a list
 * with SearchResponseParser, stores that list as the activity's results and posts the adapter
 * refresh to the UI thread.
 */
package com.elririo.telemedia.bride.lybuzz;

import com.elririo.telemedia.bride.lybuzz.parser.SearchResponseParser;

import java.util.ArrayList;

class SearchResponseListener implements com.android.volley.Response.Listener
{
    final SearchActivity activity;

    SearchResponseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        handleSearchResults((String) response);
    }

    public void handleSearchResults(String response)
    {
        try
        {
            // The dialog closes first and any failure is only printed, so parsing still happens.
            this.activity.progressDialog.dismiss();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // The value 360 is passed through to the parser unchanged.
        ArrayList items = SearchResponseParser.parseSearchResults(response,360);

        // The reference is replaced rather than the old list filled, so the click listener reads
        // the new list from then on.
        this.activity.results = items;

        //Push UI updates to the UI thread
        this.activity.runOnUiThread(this.activity.updateResultsRunnable);
    }
}
