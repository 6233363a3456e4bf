/*
 * Fills AddVendor's service spinner from the services reply. Ids go into vendor.services and
 * category labels into vendor.vendors at the same index, so spinner position i later selects
 * services[i] in AddVendorRequest.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServicesResponseListener implements com.android.volley.Response.Listener {
    final AddVendor vendor;

    ServicesResponseListener(AddVendor addVendor) {
        this.vendor = addVendor;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        handleServices(response);
    }

    public void handleServices(String xml) {
        try {
            JSONObject object = new JSONObject(xml);
            JSONArray services = object.getJSONArray("services");
            // Ids and labels line up only if vendors is empty beforehand, since labels are
            // appended while the id array is replaced.
            vendor.services = new String[services.length()];
            for (int i = 0; i < services.length(); i++) {
                vendor.services[i] = services.getJSONObject(i).getString("id");
                vendor.vendors.add(services.getJSONObject(i).getString("category"));
            }
            ArrayAdapter<String> groupsAdapter = new ArrayAdapter<String>(vendor.activity,
                    android.R.layout.simple_spinner_item, vendor.vendors);
            groupsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            vendor.serviceSpinner.setAdapter(groupsAdapter);

        } catch (JSONException e) {

            // Bad JSON leaves the spinner without a new adapter, and services may already have
            // been replaced by then.
            e.printStackTrace();
        }
    }
}
