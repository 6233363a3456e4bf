/*
 * Turns the server's comment reply into Comment objects on the current buzz item, then refreshes
 * the comment list, the tab count and the notification sound.
 */
package com.elririo.telemedia.bride.lybuzz;

import com.elririo.telemedia.bride.lybuzz.model.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsResponseListener implements com.android.volley.Response.Listener
{
    final BuzzActivity activity;

    CommentsResponseListener(BuzzActivity buzzActivity)
    {
        activity  = buzzActivity;
    }

    @Override
    public void onResponse(Object response)
    {
        String result = (String) response;
        handleCommentsResponse(result);
    }

    public void handleCommentsResponse(String response)
    {
        System.out.println("XML:::"+response);
        try
        {
            // The reply must be a JSON object with a "comments" array; a parse failure skips every
            // step after it.
            JSONObject comments = new JSONObject(response);
            JSONArray items = comments.getJSONArray("comments");
            System.out.println("Length:::"+items.length());
            for(int i=0;i<items.length();i++)
            {
                Comment comment = new Comment(items.getJSONObject(i));
                // contains relies on Comment's equality, so comments already on the item are not
                // added twice.
                if(!activity.item.getVibes().contains(comment))
                {
                    // A new comment is placed at its index in the reply, so the array's leading
                    // items go to the top of the list.
                    activity.item.getVibes().add(i, comment);
                }
            }
            // These UI updates run only if the whole reply parsed, since they sit inside the try.
            activity.buzzFragment.refreshComments();
            activity.tabLayout.setTabTitle(0, activity.item.getVibes().size() + " Comments");
            // The flag is cleared before playSound so the sound can play again for this update.
            BridelyBuzzApplication.getInstance().soundPlayed = false;
            BridelyBuzzApplication.getInstance().playSound();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

}
