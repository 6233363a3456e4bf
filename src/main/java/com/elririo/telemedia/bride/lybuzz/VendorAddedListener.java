/*
 * Reads the user_id element out of the AddVendor reply text and closes the screen, reporting
 * RESULT_OK only when the value equals -1.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Activity;
import android.content.Intent;

class VendorAddedListener implements com.android.volley.Response.Listener {
    final AddVendor vendor;

    VendorAddedListener(AddVendor addVendor) {
        this.vendor = addVendor;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        handleResponse(response);
    }

    public void handleResponse(String xml) {
        try {
            // Plain substring search: "<user_id>-1</user_id>" yields "-1". If either tag is absent
            // the indexes are invalid, substring throws, and the screen stays open.
            String userID = xml.substring(xml.indexOf("<user_id>") + "<user_id>".length(), xml.indexOf("</user_id>"));
            if (userID.equals("-1")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", 1);
                vendor.setResult(Activity.RESULT_OK, returnIntent);
                vendor.finish();
            } else {
                vendor.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
