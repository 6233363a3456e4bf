/*
 * Turns the server's like reply into PartyMember entries on the current buzz item and refreshes
 * the likes tab.
 */
package com.elririo.telemedia.bride.lybuzz;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import org.json.JSONArray;
import org.json.JSONObject;

class LikesResponseListener implements com.android.volley.Response.Listener
{
    final BuzzActivity activity;

    LikesResponseListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onResponse(Object response)
    {
        String test = (String) response;
        handleLikesResponse(test);
    }

    public void handleLikesResponse(String response)
    {
        // The flag and wait layout are reset before parsing, so the screen recovers even when the
        // reply is bad.
        activity.liking = false;
        System.out.println("XML:::"+response);
        activity.hideWaitLayout();
        try
        {
            JSONObject alerts = new JSONObject(response);
            JSONArray items = alerts.getJSONArray("likes");
            System.out.println("Length:::"+items.length());
            for(int i=0;i<items.length();i++)
            {
                // Each like needs userID, fName, lName and picture, and a missing key aborts the
                // loop at that entry.
                PartyMember like = new PartyMember(items.getJSONObject(i).getString("userID"),
                        items.getJSONObject(i).getString("fName"),
                        items.getJSONObject(i).getString("lName"),
                        items.getJSONObject(i).getString("picture"));
                if(!activity.item.getLikes().contains(like))
                {
                    System.out.println("ADDING");
                    // New likes go in at their index in the reply; entries already present, by
                    // PartyMember equality, are skipped.
                    activity.item.getLikes().add(i, like);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // These steps sit outside the try, so the list, tab title and sound update even after a
        // parse failure.
        activity.commentFragment.refreshAdapter();
        activity.tabLayout.setTabTitle(1, activity.item.getLikes().size() + " Likes");
        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }
}
