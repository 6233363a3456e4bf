package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class AddVendorRequest extends com.a.a.a.q {
    final AddVendor vendor;

    AddVendorRequest(AddVendor addVendor, int i, String s, com.a.a.y listener, com.a.a.x errorListener) {
        super(i, s, listener, errorListener);
        this.vendor = addVendor;
    }

    @Override
    public Map i() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();
        params.put("name", vendor.vendorName.getText().toString());
        params.put("email", vendor.vendorEmail.getText().toString());
        params.put("weddingID", vendor.weddingId);
        params.put("phoneNo", vendor.vendorPhone.getText().toString());
        params.put("service", vendor.services[vendor.serviceSpinner.getSelectedItemPosition()]);
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("contact", vendor.contactPerson.getText().toString());
        params.put("location", vendor.vendorLocation.getText().toString());
        params.put("categoryID", String.valueOf(1));
        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.NORMAL;
    }
}
