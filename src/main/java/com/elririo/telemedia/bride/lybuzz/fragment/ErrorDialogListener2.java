/*
 * On a failed share request, this listener logs the error, clears the fragment's wait layout and
 * resets loaded before it asks anything. Yes leads to RetryClickListener3, which calls shareLink
 * again, and No leads to CancelClickListener3.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/*
 Shows a dialog offering to retry when the share request fails.
 * */
class ErrorDialogListener2 implements Response.ErrorListener {
    final ShareListFragment fragment;

    ErrorDialogListener2(ShareListFragment shareListFragment) {
        fragment = shareListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        fragment.hideWaitLayout();
        fragment.loaded = false;
        // Both button listeners receive this object and reach the fragment through its field.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("Do you have access to Internet?")
                .setMessage("Could not access the server. Make sure you have access to Internet. Try again?")
                .setPositiveButton(android.R.string.yes, new RetryClickListener3(this))
                .setNegativeButton(android.R.string.no, new CancelClickListener3(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
