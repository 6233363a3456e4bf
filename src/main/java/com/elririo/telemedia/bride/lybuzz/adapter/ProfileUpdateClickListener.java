/*
 * Handles the edit dialog's submit button. It queues a form POST that sends the edited field,
 * closes the edit dialog and shows a wait dialog. The wait dialog is kept in the adapter so the
 * success listener can close it.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class ProfileUpdateClickListener implements View.OnClickListener {

	final ProfileExpandableAdapter adapter;
	final int fieldType;
	final String fieldName;

	ProfileUpdateClickListener(ProfileExpandableAdapter adapter, int fieldType, String fieldName) {
		this.adapter = adapter;
		this.fieldType = fieldType;
		this.fieldName = fieldName;
	}

	@Override
	public void onClick(View v) {
		// The request carries this listener, so it can read fieldType, fieldName and the adapter's
		// widgets when Volley builds the body.
		ProfileUpdateRequest stringRequest = new ProfileUpdateRequest(this, Request.Method.POST, "http://wg.bridal-backend.example/updateProfileField.php",
			new ProfileUpdateSuccessListener(this.adapter), new ProfileUpdateErrorListener(this.adapter));
		// Added to the application's shared Volley queue under the tag "httpRequest".
		BridelyBuzzApplication.getInstance().addToRequestQueue(stringRequest, "httpRequest");

		// The edit dialog is closed right after queuing. The request still reads the adapter's
		// spinner or field, which stay referenced after the dismiss.
		this.adapter.editDialog.dismiss();
		// The wait dialog is stored on the adapter so ProfileUpdateSuccessListener can find and
		// dismiss it.
		this.adapter.progressDialog = DialogUtils.showWaitDialog(adapter.activity);
	}
}
