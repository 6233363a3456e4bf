/*
 * Handles the share button. It shows the wait overlay if there is one, then opens the system share
 * chooser with the item's getId as the subject and getOwnerId as the text. After that it reports
 * the share with a ShareNewsRequest whose reply goes to DiggResponseListener2 and whose errors go
 * to ServerErrorListener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class ShareClickListener
    implements android.view.View.OnClickListener
{

    final NewsItemFragment owner;

    public void onClick(View view)
    {
        if(owner.waitLayout != null)
            owner.waitLayout.setVisibility(View.VISIBLE);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With this flag, the chosen share activity is dropped from the task the next time the
        // task is reset from the launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, owner.newsItem.getId());
        intent.putExtra(Intent.EXTRA_TEXT, owner.newsItem.getOwnerId());
        owner.startActivity(Intent.createChooser(intent, "Share link!"));

        // Queued right after the chooser opens, whether or not the user goes on to finish a share.
        ShareNewsRequest sharenewsrequest = new ShareNewsRequest(this, Request.Method.POST,"http://wg.example/shareNewsItem.php",new DiggResponseListener2(owner), new ServerErrorListener(owner));
        BridelyBuzzApplication.getInstance().addToRequestQueue(sharenewsrequest, "httpRequest");
    }

    ShareClickListener(NewsItemFragment newsitempagefragment)
    {
        owner = newsitempagefragment;
    }
}
