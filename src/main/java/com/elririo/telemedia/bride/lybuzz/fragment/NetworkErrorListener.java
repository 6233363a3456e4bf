/*
 * Error handler for DiggListFragment requests that frees the fragment for a new request and asks
 * the user whether to retry. Yes calls digg again through RetryClickListener2, and no runs
 * CancelClickListener2; both get this listener, which exposes the fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.app.AlertDialog;

class NetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final DiggListFragment fragment;

    NetworkErrorListener(DiggListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        volleyError.printStackTrace();
        fragment.hideWait();
        fragment.diggInProgress = false;
        new AlertDialog.Builder(fragment.getActivity()).setTitle("Do you have access to Internet?").setMessage("Could not access the server. Make sure you have access to Internet. Try again?").setPositiveButton(android.R.string.yes, new RetryClickListener2(this)).setNegativeButton(android.R.string.no, new CancelClickListener2(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
