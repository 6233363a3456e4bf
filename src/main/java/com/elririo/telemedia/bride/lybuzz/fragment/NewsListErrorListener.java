package com.elririo.telemedia.bride.lybuzz.fragment;

class NewsListErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final NewsListFragment owner;

    public void onErrorResponse(com.android.volley.VolleyError volleyerror)
    {
        volleyerror.printStackTrace();
        // the failed offset may be asked for again on the next scroll
        owner.loading = false;
        owner.lastRequestOffset = 0;
        owner.loadingLayout.setVisibility(android.view.View.GONE);
    }

    NewsListErrorListener(NewsListFragment newslistfragment)
    {
        owner = newslistfragment;
    }
}
