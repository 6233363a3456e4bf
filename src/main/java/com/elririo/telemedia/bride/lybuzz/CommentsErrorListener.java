/*
 * Handles a failed comment request by clearing the activity's liking flag and hiding its wait
 * layout, so the screen leaves its waiting state.
 */
package com.elririo.telemedia.bride.lybuzz;

class CommentsErrorListener implements com.android.volley.Response.ErrorListener
{
    final BuzzActivity activity;

    CommentsErrorListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error)
    {
        activity.liking = false;
        activity.hideWaitLayout();
        error.printStackTrace();
    }
}
