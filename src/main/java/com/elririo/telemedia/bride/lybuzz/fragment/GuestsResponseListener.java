/*
 * Parses a guest-list reply as one JSON object and hands it whole to populateGuests, which reads
 * the five arrays from its top level.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import org.json.JSONException;
import org.json.JSONObject;

class GuestsResponseListener implements com.android.volley.Response.Listener {
    final GuestListFragment fragment;

    GuestsResponseListener(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    // response callback
    @Override
    public void onResponse(Object response) {
        handleGuestsResponse((String) response);
    }

    public void handleGuestsResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            fragment.populateGuests(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
