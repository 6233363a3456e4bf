/*
 * Sends a guest's stored details together with a status code to the add-guest endpoint.
 * GuestListAdapter.addGuest creates one for each status change picked from a row menu. getParams
 * fills the body from the Guest object and the fragment's wedding id, and getHeaders declares form
 * encoding. In practice the response goes to GuestListResponseListener, which reloads the list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST body for setting a guest's status; a blank guestID is sent every time, with the guest's own counts.
 */
class AddGuestRequest extends StringRequest{
	/**
	 * Used only to reach the fragment's current wedding id while the body is built.
	 */
	final GuestListAdapter adapter;
	final Guest g;
	final String status;
	
	AddGuestRequest(GuestListAdapter adapter, int method, String url, Listener responseListener, 
			ErrorListener errorListener, Guest g, String status){
		super(method, url, responseListener, errorListener);
		this.adapter = adapter;
		this.g = g;
		this.status = status;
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
        
        params.put("guestID", "");
        // Counts come from the stored Guest, not from any form, unlike AddGuestFormRequest.
        params.put("adults", g.adults);
        params.put("children", g.children);
        params.put("weddingID", adapter.fragment.getWeddingId());
        params.put("fName", g.getFirstName());
        params.put("lName", g.getLastName());
        params.put("phoneNo", g.getPhone());
        params.put("invitedBy", BridelyBuzzApplication.defaultId);
        params.put("userID", g.userId);
        // The caller picks the code; for example, GuestMenuItemClickListener passes "3" for maybe,
        // "2" for declined and "4" for attending.
        params.put("status", status);
        
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
