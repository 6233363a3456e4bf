package com.elririo.telemedia.bride.lybuzz;

class ErrorListener implements com.a.a.x {
    final AddVendor vendor;

    ErrorListener(AddVendor addVendor) {
        this.vendor = addVendor;
    }

    @Override
    public void a(com.a.a.ad volleyError) {
        volleyError.printStackTrace();
    }
}
