/*
 * Click handler that opens the comment dialog for the current item with the default user id.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
    final BuzzActivity activity;

    SubmitClickListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.showCommentDialog(BridelyBuzzApplication.defaultId, activity.item.getKey());
    }
}
