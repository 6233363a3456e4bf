/*
 * Builds the form-encoded POST that saves a plus-one typed into the add-guest dialog.
 * SaveGuestClickListener creates and queues it. When Volley asks for the body, getParams reads
 * that listener's EditText fields, the wedding id from the adapter's fragment and the userId of
 * the guest the dialog was opened for. Success and error go to whatever listeners the caller
 * passed in.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class AddGuestFormRequest extends StringRequest{
	/**
	 * Gives access to the dialog's text fields, the adapter and the original guest. The field
	 * values are read only when Volley builds the body, not when the request is created.
	 */
	final SaveGuestClickListener listener;
	
	AddGuestFormRequest(SaveGuestClickListener listener, int method, String url, Listener responseListener, ErrorListener errorListener){
		super(method, url, responseListener, errorListener);
		this.listener = listener;
	}
	
    @Override
	public Map getHeaders() {
        Map params = new HashMap();
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }
    
    @Override
    protected Map getParams() {
        Map params = new HashMap();
        
        // guestID is always sent as an empty string from this request.
        params.put("guestID", "");
        params.put("adults", listener.adultsTxt.getText().toString());
        params.put("children", listener.childrenTxt.getText().toString());
        params.put("weddingID", listener.adapter.fragment.getWeddingId());
        params.put("fName", listener.firstNameTxt.getText().toString());
        params.put("lName", listener.lastNameTxt.getText().toString());
        params.put("phoneNo", listener.phoneTxt.getText().toString());
        params.put("invitedBy", BridelyBuzzApplication.defaultId);
        params.put("userID", listener.guest.userId);
        // The status is fixed at "0", the same code the add_guestlist menu item sends through
        // AddGuestRequest.
        params.put("status", "0");
        
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
