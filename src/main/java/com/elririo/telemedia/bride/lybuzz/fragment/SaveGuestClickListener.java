/*
 * Save handler for the add-guest form: it keeps the form's fields for AddGuestRequest to read,
 * closes the form, shows a wait dialog and queues the request.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class SaveGuestClickListener implements View.OnClickListener {
    final GuestListFragment fragment;
    final EditText adultsField;
    final EditText childrenField;
    final EditText firstNameField;
    final EditText lastNameField;
    final EditText phoneField;

    SaveGuestClickListener(GuestListFragment guestlistfragment, EditText adultsText, EditText childrenText, EditText firstNameText, EditText lastNameText, EditText phoneText) {
        fragment = guestlistfragment;
        adultsField = adultsText;
        childrenField = childrenText;
        firstNameField = firstNameText;
        lastNameField = lastNameText;
        phoneField = phoneText;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        // The wait dialog is kept in progressDialog so AddGuestResponseListener can dismiss it
        // when the reply arrives.
        fragment.progressDialog = DialogUtils.showWaitDialog(fragment.getActivity());
        String url = "https://guests.example/addGuest.php";
        AddGuestRequest request = new AddGuestRequest(this, Request.Method.POST, url,
                new AddGuestResponseListener(fragment), new ErrorListener(fragment));
        // The request is queued under the "httpRequest" tag, the same tag fetchGuests uses.
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }
}
