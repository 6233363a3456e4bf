/*
 * Handles the reply to an added guest by closing the wait dialog and passing the reply's "guests"
 * object to the fragment, building the groups if no adapter exists yet and refilling them in place
 * otherwise.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import org.json.JSONObject;

class AddGuestResponseListener implements com.android.volley.Response.Listener {
    final GuestListFragment fragment;

    AddGuestResponseListener(GuestListFragment guestlistfragment) {
        fragment = guestlistfragment;
    }

    // response callback
    @Override
    public void onResponse(Object response) {
        handleAddGuestResponse((String) response);
    }

    public void handleAddGuestResponse(String response) {
        // Dismissing sits in its own try so a missing or closed dialog does not stop the list
        // update below.
        try {
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(fragment.adapter == null) {
                JSONObject object = new JSONObject(response);
                JSONObject object2 = object.getJSONObject("guests");
                fragment.populateGuests(object2);
            } else {
                JSONObject object = new JSONObject(response);
                JSONObject object2 = object.getJSONObject("guests");
                fragment.refreshGuests(object2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
