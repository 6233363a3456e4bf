/*
 * Builds a form-encoded POST that records one payment against a budget item. The wedding id comes
 * from the owning payments fragment when the parameters are built, and the item id and amount are
 * fixed at construction.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

class AddPaymentRequest extends com.android.volley.toolbox.StringRequest {
    final PaymentsFragment fragment;

    final String itemId;
    final String amount;
    AddPaymentRequest(PaymentsFragment fragment, int method, String url,
                      com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener,String itemId,String amount) {
        super(method, url, responseListener, errorListener);
        this.fragment=fragment;
        this.itemId=itemId;
        this.amount=amount;
    }

    @Override
    public Map getHeaders() {
        // Declares the body as form-urlencoded so the server reads the map from getParams as form
        // fields.
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    @Override
    protected Map getParams() {

        Map params = new HashMap();
        Calendar cal=Calendar.getInstance();
        params.put("weddingID", fragment.weddingId);
        params.put("itemID",itemId);
        params.put("amount",amount);
        // Stamps the payment with the device's local time at send time. Calendar months start at
        // 0, so January's 0 becomes 1. No value is zero padded, so a time of 9:05 is sent as 9:5.
        params.put("date",cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DAY_OF_MONTH)+" "+cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE));
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
