/*
 * Closes the create-wedding prompt by dismissing the dialog stored on the calendar fragment that
 * owns the add-event listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class WeddingDismissListener implements View.OnClickListener {



    final AddEventClickListener parentListener;

    WeddingDismissListener(AddEventClickListener p) {

        this.parentListener = p;
    }

    @Override
    public void onClick(View view) {
        parentListener.calendarFragment.dialog.dismiss();


    }
}
