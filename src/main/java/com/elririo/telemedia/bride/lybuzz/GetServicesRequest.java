package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class GetServicesRequest extends com.a.a.a.q {
    final AddVendor vendor;

    GetServicesRequest(AddVendor addVendor, int i, String s, com.a.a.y listener, com.a.a.x errorListener) {
        super( i, s, listener, errorListener);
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
        return params;
    }

    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }
}
