package com.elririo.telemedia.bride.lybuzz;

/**
 * Error listener for searches; failures are only printed and the wait dialog stays open.
 */
class SearchErrorListener implements com.android.volley.Response.ErrorListener
{
    final SearchActivity activity;

    SearchErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
