/*
 * Parses the likes list sent back for DiggListFragment into its diggers list and refreshes the
 * adapter. The wait indicator is hidden and diggInProgress cleared before parsing, so a bad
 * response still frees the fragment for another request, and the sound plays even after a parse
 * error.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import org.json.JSONArray;
import org.json.JSONObject;

class LikesResponseListener implements com.android.volley.Response.Listener {
    final DiggListFragment fragment;

    LikesResponseListener(DiggListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onResponse(Object charSequence) {
        parseLikes((String) charSequence);
    }

    public void parseLikes(String charSequence) {
        fragment.diggInProgress = false;
        System.out.println("XML:::" + charSequence);
        fragment.hideWait();
        try {
            JSONArray lJsonArray = new JSONObject(charSequence).getJSONArray("likes");
            System.out.println("Length:::" + lJsonArray.length());

            for (int i = 0; i < lJsonArray.length(); i++) {

                PartyMember lPartyMember = new PartyMember(lJsonArray.getJSONObject(i).getString("userID"), lJsonArray.getJSONObject(i).getString("fName"), lJsonArray.getJSONObject(i).getString("lName"), lJsonArray.getJSONObject(i).getString("picture"));
                if (!fragment.diggers.contains(lPartyMember)) {
                    System.out.println("ADDING");
                    // Inserted at its index in the response rather than appended, so server
                    // results sit ahead of members already held; members already present are
                    // skipped by PartyMember equality.
                    fragment.diggers.add(i, lPartyMember);
                }
            }

            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }
}
