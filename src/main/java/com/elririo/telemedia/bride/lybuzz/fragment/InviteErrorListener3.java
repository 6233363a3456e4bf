/*
 * Error handler shared by the people fetch and the invite save of SelectPeopleFragment: it prints
 * the error, hides the wait overlay and shows a dialog whose Yes button calls inviteSelected,
 * whichever request failed, and whose No button does nothing.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class InviteErrorListener3 implements ErrorListener {

    InviteErrorListener3(SelectPeopleFragment selectPeopleFragment) {
        fragment = selectPeopleFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // waitLayout is null until onCreateView runs, and the fetch started in onCreate can fail
        // before that.
        if (fragment.waitLayout != null) {
            fragment.waitLayout.setVisibility(View.GONE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Do you have access to Internet?").setMessage("Could not access the server. Make sure you have access to Internet then press").setPositiveButton(android.R.string.yes, new ErrorRetryClickListener(this)).setNegativeButton(android.R.string.no, new ErrorCancelClickListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    final SelectPeopleFragment fragment;
}
