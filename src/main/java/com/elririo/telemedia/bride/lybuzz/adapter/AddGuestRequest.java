package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST body for setting a guest's status; a blank guestID and zero counts are sent every time.
 */
class AddGuestRequest extends q{
	final GuestListAdapter adapter;
	final Guest g;
	final String status;
	
	AddGuestRequest(GuestListAdapter adapter, int method, String url, y responseListener, 
			x errorListener, Guest g, String status){
		super(method, url, responseListener, errorListener);
		this.adapter = adapter;
		this.g = g;
		this.status = status;
	}
	
    @Override
	public Map i() {
        Map params = new HashMap();
        // Returned as request headers.
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }
    
    @Override
    protected Map n() {
        Map params = new HashMap();
        
        params.put("guestID", "");
        params.put("adults", "0");
        params.put("children", "0");
        params.put("weddingID", adapter.fragment.getWeddingId());
        params.put("fName", g.getFirstName());
        params.put("lName", g.getLastName());
        params.put("phoneNo", g.getPhone());
        params.put("invitedBy", BridelyBuzzApplication.defaultId);
        params.put("userID", g.userId);
        params.put("status", status);
        
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
