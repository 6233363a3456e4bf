/*
 * Handles a failed comments request. It logs the error, hides the waiting view and asks the user
 * whether to retry.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ErrorDialogListener implements ErrorListener {
    final CommentsFragment fragment;

    ErrorDialogListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        // waitLayout may be null, so it is checked before use.
        if (fragment.waitLayout != null) {
            fragment.waitLayout.setVisibility(View.GONE);
        }

        // Yes resubmits the comment field through RetryClickListener, one new attempt per click.
        // No goes to CancelClickListener, which does nothing beyond closing the alert. The builder
        // needs the fragment to be attached, because getActivity supplies the context.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("Do you have access to Internet?")
                .setMessage("Could not access the server. Make sure you have access to Internet. Try again?")
                .setPositiveButton(android.R.string.yes, new RetryClickListener(this))
                .setNegativeButton(android.R.string.no, new CancelClickListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
