/*
 * Handles taps on the calendar's add-event button. Without a usable login id it shows a login
 * prompt; when the wedding id is "-1" it shows a create-wedding prompt; otherwise it opens the
 * add-event screen. Each prompt goes into the fragment's dialog field so its dismiss listener can
 * close it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class AddEventClickListener implements View.OnClickListener {

    final CalendarFragment calendarFragment;

    AddEventClickListener(CalendarFragment cf) {

        this.calendarFragment = cf;
    }

    @Override
    public void onClick(View view) {


        // A default id that is null, empty or "-1" counts as not logged in.
        if (BridelyBuzzApplication.defaultId == null || BridelyBuzzApplication.defaultId.length() == 0 || BridelyBuzzApplication.defaultId.equals("-1")) {


            calendarFragment.dialog = DialogUtils.showOkDialog(calendarFragment.getActivity(), "Login", "Kindly login to continue", new LoginDismissListener(this ));

        } else {

            if(calendarFragment.weddingId.equals("-1"))
                calendarFragment.dialog = DialogUtils.showOkDialog(calendarFragment.getActivity(), "No Wedding", "You have not create your wedding . Kindly create a wedding to continue", new WeddingDismissListener( this));
            else
                calendarFragment.openAddEvent();

        }
    }
}
