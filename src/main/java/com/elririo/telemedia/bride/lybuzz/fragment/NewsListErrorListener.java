/*
 * Volley error callback for the news page request; it only logs the error, so the loading spinner
 * and loading flag stay as they were.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class NewsListErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final NewsListFragment owner;

    public void onErrorResponse(com.android.volley.VolleyError volleyerror)
    {
        volleyerror.printStackTrace();
    }

    NewsListErrorListener(NewsListFragment newslistfragment)
    {
        owner = newslistfragment;
    }
}
