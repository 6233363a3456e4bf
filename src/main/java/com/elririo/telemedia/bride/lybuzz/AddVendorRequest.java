/*
 * Builds the form-encoded Volley request that creates a vendor for a wedding. Name, email, phone,
 * contact person and location are read from AddVendor's inputs when the body is built, and the
 * request keeps NORMAL priority.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class AddVendorRequest extends com.android.volley.toolbox.StringRequest {
    final AddVendor vendor;

    AddVendorRequest(AddVendor addVendor, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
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
        params.put("name", vendor.vendorName.getText().toString());
        params.put("email", vendor.vendorEmail.getText().toString());
        params.put("weddingID", vendor.weddingId);
        params.put("phoneNo", vendor.vendorPhone.getText().toString());
        // The chosen spinner position indexes the services array of ids filled by
        // ServicesResponseListener. The services list must therefore have loaded first, and its
        // order must match the spinner's entries.
        params.put("service", vendor.services[vendor.serviceSpinner.getSelectedItemPosition()]);
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("contact", vendor.contactPerson.getText().toString());
        params.put("location", vendor.vendorLocation.getText().toString());
        // Category is always sent as "1".
        params.put("categoryID", String.valueOf(1));
        return params;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
