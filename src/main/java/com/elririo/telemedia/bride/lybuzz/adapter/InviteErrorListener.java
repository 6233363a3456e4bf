/*
 * Volley error callback for the invite-removal request. It prints the error, hides the wait layout
 * and shows a dialog. Yes calls removeInvite again through ErrorRetryListener, and no does
 * nothing.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class InviteErrorListener implements ErrorListener {
    final InviteAdapter adapter;

    InviteErrorListener(InviteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();

        // Hiding the wait layout is wrapped in try so that an exception from the fragment cannot
        // stop the dialog from showing.
        try {
            adapter.activity.invitesFragment.hideWaitLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AlertDialog.Builder(adapter.activity)
                .setTitle("Do you have access to Internet?")
                .setMessage("Could not access the server. Make sure you have access to Internet then press")
                .setPositiveButton(android.R.string.yes, new ErrorRetryListener(InviteErrorListener.this))
                .setNegativeButton(android.R.string.no, new ErrorNegativeListener(InviteErrorListener.this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
