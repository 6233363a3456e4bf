/*
 * Success handler for the invite save: it ignores the response body, hides the wait overlay,
 * returns the checked people to the calling activity under "list" with RESULT_OK and finishes that
 * activity.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.volley.Response;

class InviteSuccessListener implements Response.Listener {

    final SelectPeopleFragment fragment;

    InviteSuccessListener(SelectPeopleFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onResponse(Object response) {
        onInviteSaved((String) response);
    }

    public void onInviteSaved(String xml) {
        // Any failure here, such as getActivity returning null after the fragment is detached, is
        // only printed, so the activity stays open.
        try {
            if (fragment.waitLayout != null) {
                fragment.waitLayout.setVisibility(View.GONE);
            }
            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("list", fragment.getSelectedPeople());
            fragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
            fragment.getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
