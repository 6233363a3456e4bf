package com.elririo.telemedia.bride.lybuzz;

/**
 * Success listener for detail requests from SearchResultsViewActivity; the response is cast to
 * String.
 */
class DetailResponseListener implements com.android.volley.Response.Listener
{
    final SearchResultsViewActivity activity;

    DetailResponseListener(SearchResultsViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        handleResponse((String) response);
    }

    /**
     * Receives the response body; currently takes no action.
     */
    public void handleResponse(String response)
    {

    }
}
