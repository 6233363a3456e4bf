/*
 * Renames the signed-in user: queues a NameUpdateRequest and, without waiting for the reply, shows
 * the new full name, saves both names as local settings, reloads the fragment's profile from the
 * store, closes the edit dialog and shows a wait dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class NameUpdateClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    NameUpdateClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        final NameUpdateRequest changeName = new NameUpdateRequest(this, Request.Method.POST, "https://backend.example/updateProfileName.php", new DismissResponseListener(fragment), new ErrorLogListener3(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(changeName, "httpRequest");

        // Joined with one space, so "Ada" and "Lovelace" show as "Ada Lovelace", and an empty last
        // name leaves a trailing space.
        fragment.nameText.setText(fragment.firstNameEdit.getText().toString() + " "
                + fragment.lastNameEdit.getText().toString());

        BridelyBuzzApplication.dataStore.saveSetting("fName",
                fragment.firstNameEdit.getText().toString());
        BridelyBuzzApplication.dataStore.saveSetting("lName",
                fragment.lastNameEdit.getText().toString());

        // Reloaded only after both settings are saved.
        fragment.profile = BridelyBuzzApplication.dataStore.getProfile();
        fragment.editDialog.dismiss();
        fragment.secondaryDialog = DialogUtils.showWaitDialog(fragment
                .getActivity());
    }
}
