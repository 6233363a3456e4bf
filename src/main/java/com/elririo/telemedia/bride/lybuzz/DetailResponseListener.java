package com.elririo.telemedia.bride.lybuzz;

/**
 * Success listener for detail requests from SearchResultsViewActivity; the response is cast to
 * String.
 */
class DetailResponseListener implements com.a.a.y
{
    final SearchResultsViewActivity activity;

    DetailResponseListener(SearchResultsViewActivity activity) {
        this.activity = activity;
    }

    @Override public void a(Object response) {
        handleResponse((String) response);
    }

    /**
     * Receives the response body; currently takes no action.
     */
    public void handleResponse(String response)
    {

    }
}
