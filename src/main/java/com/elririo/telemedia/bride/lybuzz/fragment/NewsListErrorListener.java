package com.elririo.telemedia.bride.lybuzz.fragment;

class NewsListErrorListener
    implements com.a.a.x
{

    final NewsListFragment owner;

    public void a(com.a.a.ad volleyerror)
    {
        volleyerror.printStackTrace();
    }

    NewsListErrorListener(NewsListFragment newslistfragment)
    {
        owner = newslistfragment;
    }
}
