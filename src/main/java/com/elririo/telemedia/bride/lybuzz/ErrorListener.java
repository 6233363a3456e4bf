/*
 * Volley error callback built for AddVendor; failures are only printed, so the screen gets no
 * feedback and stays as it was.
 */
package com.elririo.telemedia.bride.lybuzz;

class ErrorListener implements com.android.volley.Response.ErrorListener {
    final AddVendor vendor;

    ErrorListener(AddVendor addVendor) {
        this.vendor = addVendor;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
