package com.elririo.telemedia.bride.lybuzz.fragment;

class DismissResponseListener implements com.a.a.y {
    final ProfileFragment outer;

    DismissResponseListener(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void a(Object obj) {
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
