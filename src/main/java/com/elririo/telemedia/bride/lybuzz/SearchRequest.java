package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded search request carrying the user id and the query text.
 */
class SearchRequest extends com.a.a.a.q
{
    final SearchActivity activity;
    final String query;

    SearchRequest(SearchActivity activity, int method, String url, com.a.a.y listener, com.a.a.x errorListener, String query)
    {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.query = query;
    }

    @Override protected Map n()
    {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("search", this.query);

        return params;
    }

    /**
     * HIGH priority lets the queue dispatch this ahead of normal-priority requests.
     */
    @Override public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }

    @Override public Map i()
    {
        HashMap headers = new HashMap();

        headers.put("Content-Type","application/x-www-form-urlencoded");

        return headers;
    }

}
