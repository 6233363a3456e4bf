/*
 * Volley request that fetches the vendor services list for AddVendor. It sends no form fields. It
 * is marked HIGH priority, so Volley dispatches it ahead of waiting NORMAL requests such as adding
 * a vendor, which indexes into that list.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class GetServicesRequest extends com.android.volley.toolbox.StringRequest {
    final AddVendor vendor;

    GetServicesRequest(AddVendor addVendor, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.vendor = addVendor;
    }

    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
