/*
 * Form-encoded POST for the search results screen that sends that screen's wedding ID and the
 * application's default user ID. Volley reads both when it builds the body, so a wedding ID set
 * after creation is still used.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class SearchResultsRequest extends com.android.volley.toolbox.StringRequest {
        SearchResultsViewActivity activity;
        SearchResultsRequest(SearchResultsViewActivity activity,int method,String url,com.android.volley.Response.Listener listener,com.android.volley.Response.ErrorListener errorListener) {
            super(method,url,listener,errorListener);
            this.activity=activity;
        }
        @Override
        public Map<String,String> getHeaders() {
            Map<String,String> headers=new HashMap<>();
            headers.put("Content-Type","application/x-www-form-urlencoded");
            return headers;
        }
        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("weddingID",activity.weddingId);
            params.put("userID",BridelyBuzzApplication.defaultId);
            return params;
        }
        @Override
        public com.android.volley.Request.Priority getPriority() {
            return com.android.volley.Request.Priority.NORMAL;
        }
    }
