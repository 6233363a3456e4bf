package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class QuotationRequest2 extends com.a.a.a.q {
    QuotationActivity activity;
    QuotationRequest2(QuotationActivity activity,int method,String url,com.a.a.y listener,com.a.a.x errorListener) {
        super(method,url,listener,errorListener);
        this.activity=activity;
    }
    @Override
    public Map<String,String> i() {
        Map<String,String> headers=new HashMap<>();
        headers.put("Content-Type","application/x-www-form-urlencoded");
        return headers;
    }
    @Override
    protected Map<String, String> n() {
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
        params.put("categoryID","1");
        return params;
    }
    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
