/*
 * Closes the login prompt by dismissing the dialog stored on the calendar fragment that owns the
 * add-event listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDismissListener implements View.OnClickListener {


    final AddEventClickListener parentListener;

    LoginDismissListener(AddEventClickListener p) {

        this.parentListener = p;
    }


    @Override
    public void onClick(View view) {
        parentListener.calendarFragment.dialog.dismiss();
    }
}
