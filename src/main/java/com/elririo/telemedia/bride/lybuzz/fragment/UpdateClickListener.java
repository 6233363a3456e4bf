/*
 * Submits the wedding edit form. On click it queues a POST built from this listener and its title
 * and date fields, closes the edit dialog and puts up a wait dialog stored on the fragment. The
 * dialogs are swapped straight after queueing, without waiting for the server. owner.editDialog
 * must already exist, and showEditDialog ensures that before this listener is attached.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class UpdateClickListener implements View.OnClickListener {
    final WeddingFragment owner;
    final EditText titleField;
    final EditText dateField;

    UpdateClickListener(WeddingFragment owner, EditText titleField, EditText dateField) {
        this.owner = owner;
        this.titleField = titleField;
        this.dateField = dateField;
    }

    @Override
    public void onClick(View v) {
        WeddingPostRequest myReq = new WeddingPostRequest(
                this,
                Request.Method.POST,
                "http://api.backend.example/updateWedding.php",
                new ImageUploadResponseListener(owner),
                new ErrorListener2(owner));
        BridelyBuzzApplication.getInstance().addToRequestQueue(myReq, "httpRequest");
        owner.editDialog.dismiss();
        owner.progressDialog = DialogUtils.showWaitDialog(owner.getActivity());
    }
}
