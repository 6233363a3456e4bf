/*
 * Handles failed detail requests by printing the Volley error's stack trace only. The activity it
 * keeps is never touched, so nothing is shown to the user.
 */
package com.elririo.telemedia.bride.lybuzz;

class DetailErrorListener implements com.android.volley.Response.ErrorListener
{
    final SearchResultsViewActivity activity;

    DetailErrorListener(SearchResultsViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
