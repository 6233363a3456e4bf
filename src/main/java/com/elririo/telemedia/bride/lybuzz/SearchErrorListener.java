/*
 * Reports a failed search request to the user. The stack trace is printed first, the dismissal
 * cannot stop the message from appearing, and the toast text asks the user to check the
 * connection.
 */
package com.elririo.telemedia.bride.lybuzz;

/**
 * Error listener for searches: closes the wait dialog and tells the user.
 */
class SearchErrorListener implements com.android.volley.Response.ErrorListener
{
    final SearchActivity activity;

    SearchErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        // Any exception from dismiss is caught, so the toast below still appears.
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.widget.Toast.makeText(activity, "Could not search. Please check your connection and try again.", android.widget.Toast.LENGTH_LONG).show();
    }
}
