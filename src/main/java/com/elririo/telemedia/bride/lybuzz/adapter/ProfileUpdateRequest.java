/*
 * Volley string request that posts one edited profile field as a form-encoded body of userID,
 * field and value. It reads the value from the adapter's widgets when the body is built. At the
 * same moment it posts a runnable to the main thread that writes the value into the matching list
 * row, so the row changes whatever the server replies.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class ProfileUpdateRequest extends StringRequest {

	/**
	 * Gives access to the option index, field name and adapter whose widgets hold the new value.
	 */
	final ProfileUpdateClickListener listener;

	public ProfileUpdateRequest(ProfileUpdateClickListener listener, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
		super(method, url, responseListener, errorListener);
		this.listener = listener;
	}

	@Override
	public Map getHeaders() {
		Map headers = new HashMap();
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		return headers;
	}

	/**
	 * Builds the form parameters and triggers the local row update. Volley calls this while
	 * encoding the body, off the main thread, so list changes are posted through runOnUiThread.
	 */
	@Override
	protected Map getParams() {
		Map params = new HashMap();
		String updatedValue;

		// Indices 0 and 1 read the spinner's selected item, and others read the text field. For
		// example, fieldType 4 reads fieldInput's text and posts the runnable that sets
		// children[1][1][1].
		if (this.listener.fieldType < 2) {
			updatedValue = (String) this.listener.adapter.optionSpinner.getSelectedItem();
		} else {
			updatedValue = this.listener.adapter.fieldInput.getText().toString();
		}
		// The user id comes from the application's defaultId, not the viewed profile's id. Editing
		// is only offered when the two are equal.
		params.put("userID", BridelyBuzzApplication.defaultId);
		params.put("field", this.listener.fieldName);
		params.put("value", updatedValue);

		// Each option index maps to one fixed (group, row) pair, the reverse of the mapping in
		// ProfileEditClickListener. An index outside 0–6 updates nothing locally.
		switch (this.listener.fieldType) {
			case 0:
				this.listener.adapter.activity.runOnUiThread(new UpdateGroup0Item0Thread(this, updatedValue));
				break;

			case 1:
				this.listener.adapter.activity.runOnUiThread(new UpdateGroup0Item1Thread(this, updatedValue));
				break;

			case 2:
				this.listener.adapter.activity.runOnUiThread(new UpdateGroup0Item2Thread(this, updatedValue));
				break;

			case 3:
				this.listener.adapter.activity.runOnUiThread(new UpdateGroup1Item0Thread(this, updatedValue));
				break;

			case 4:
				this.listener.adapter.activity.runOnUiThread(new UpdateGroup1Item1Thread(this, updatedValue));
				break;

			case 5:
				this.listener.adapter.activity.runOnUiThread(new UpdateGroup1Item2Thread(this, updatedValue));
				break;

			case 6:
				this.listener.adapter.activity.runOnUiThread(new UpdateGroup1Item3Thread(this, updatedValue));
				break;
		}

		return params;
	}

	@Override
	public Request.Priority getPriority() {
		return Request.Priority.NORMAL;
	}

}
