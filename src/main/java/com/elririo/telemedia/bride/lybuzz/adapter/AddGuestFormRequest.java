package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are read when the request builds its body, not when Save is tapped.
 */
class AddGuestFormRequest extends q{
	final SaveGuestClickListener listener;
	
	AddGuestFormRequest(SaveGuestClickListener listener, int method, String url, y responseListener, x errorListener){
		super(method, url, responseListener, errorListener);
		this.listener = listener;
	}
	
    @Override
	public Map i() {
        Map params = new HashMap();
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }
    
    @Override
    protected Map n() {
        Map params = new HashMap();
        
        params.put("guestID", "");
        params.put("adults", listener.adultsTxt.getText().toString());
        params.put("children", listener.childrenTxt.getText().toString());
        params.put("weddingID", listener.adapter.fragment.getWeddingId());
        params.put("fName", listener.firstNameTxt.getText().toString());
        params.put("lName", listener.lastNameTxt.getText().toString());
        params.put("phoneNo", listener.phoneTxt.getText().toString());
        params.put("invitedBy", BridelyBuzzApplication.defaultId);
        params.put("userID", listener.guest.userId);
        // A plus-one is always added with status "0".
        params.put("status", "0");
        
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
