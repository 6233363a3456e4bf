/*
 * Builds the POST request for a search. It sends the default user ID and the query as form fields,
 * at high priority, with a form-encoded content type. The query is fixed when the request is
 * built, so each search needs a new request.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends com.android.volley.toolbox.StringRequest
{
    final SearchActivity activity;
    final String query;

    SearchRequest(SearchActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String query)
    {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.query = query;
    }

    /**
     * Two fields only: userID from the application default and search from the constructor.
     */
    @Override protected Map getParams()
    {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("search", this.query);

        return params;
    }

    @Override public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }

    @Override public Map getHeaders()
    {
        HashMap headers = new HashMap();

        headers.put("Content-Type","application/x-www-form-urlencoded");

        return headers;
    }

}
