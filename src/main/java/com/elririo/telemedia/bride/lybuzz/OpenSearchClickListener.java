/*
 * Opens search results for the current item's theme; type 0 is passed as it is.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener
{
    final BuzzActivity activity;

    OpenSearchClickListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent(activity.getApplicationContext(), SearchResultsViewActivity.class);
        i.putExtra("type", 0);
        i.putExtra("id", activity.item.getTheme());
        activity.startActivity(i);
    }
}
