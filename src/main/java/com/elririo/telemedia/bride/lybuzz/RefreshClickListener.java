/*
 * Click handler that likes the current buzz item by passing its key to the activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
    final BuzzActivity activity;

    RefreshClickListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.likePost(activity.item.getKey());
    }
}
