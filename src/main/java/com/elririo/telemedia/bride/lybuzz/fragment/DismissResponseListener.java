/*
 * On a successful response it ignores the body, closes the profile fragment's secondary dialog if
 * there is one, and asks the hosting activity to refresh its drawer when that reference is set.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class DismissResponseListener implements com.android.volley.Response.Listener {
    final ProfileFragment outer;

    DismissResponseListener(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleDismiss((String) obj);
    }

    public void handleDismiss(String s) {
        if (outer.secondaryDialog != null) {
            outer.secondaryDialog.dismiss();
        }
        if (outer.buzzActivity != null) {
            outer.buzzActivity.refreshDrawer();
        }
    }
}
