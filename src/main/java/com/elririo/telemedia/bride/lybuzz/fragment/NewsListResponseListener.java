/*
 * Receives a news page reply as a String and passes it to NewsListFragment.addNewsFromJson, then
 * refreshes the static adapter. Parse failures are logged, so the refresh still runs.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class NewsListResponseListener implements com.android.volley.Response.Listener {
    final NewsListFragment owner;

    public void onResponse(Object obj)
    {
        // A StringRequest delivers a String, so this cast holds for the requests this listener is
        // paired with.
        handleResponse((String)obj);
    }

    public  void handleResponse(final String response)
    {
        System.out.println("XML:::" + response);
        try
        {
            owner.addNewsFromJson(response);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        NewsListFragment.adapter.notifyDataSetChanged();
        NewsListFragment.adapter.notifyDataSetChanged();
    }

    NewsListResponseListener(NewsListFragment newslistfragment)
    {
        owner = newslistfragment;
    }
}
