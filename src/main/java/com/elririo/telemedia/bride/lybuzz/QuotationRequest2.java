/*
 * Form-encoded POST of a quotation request. Every field is read from the quotation screen's inputs
 * and stored IDs when Volley builds the body, along with the application's default user ID.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class QuotationRequest2 extends com.android.volley.toolbox.StringRequest {
    QuotationActivity activity;
    QuotationRequest2(QuotationActivity activity,int method,String url,com.android.volley.Response.Listener listener,com.android.volley.Response.ErrorListener errorListener) {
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
        // Twelve fields in all; text boxes go as typed, so empty inputs are sent as empty strings,
        // and nothing is checked here.
        Map<String, String> params = new HashMap<>();
        params.put("name",activity.nameInput.getText().toString());
        params.put("email",activity.emailInput.getText().toString());
        params.put("weddingID",activity.weddingId);
        params.put("phoneNo",activity.phoneInput.getText().toString());
        params.put("service",activity.service);
        params.put("itemID",activity.itemId);
        params.put("quotation",activity.quotationInput.getText().toString());
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("contact",activity.contactInput.getText().toString());
        params.put("location",activity.locationInput.getText().toString());
        params.put("comments",activity.commentsInput.getText().toString());
        // Always the literal "1", whatever item or service is chosen.
        params.put("categoryID","1");
        return params;
    }
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
