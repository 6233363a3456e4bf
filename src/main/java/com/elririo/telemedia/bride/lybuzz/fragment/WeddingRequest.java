package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingRequest extends q{

	final RegisterWeddingListener parent;
	
	WeddingRequest(RegisterWeddingListener parent,int method, String url, y listener, 
			x errorListener){
		super(method, url, listener, errorListener);
		this.parent = parent;
	}
	
	 @Override
     public Map i() {
         Map params = new HashMap();
         params.put("Content-Type", "application/x-www-form-urlencoded");
         return params;
     }
	
	 @Override    
	    protected Map n(){  
	         Map params = new HashMap();
	         params.put("number", parent.parent.owner.partnerPhone);
	         params.put("fromID", BridelyBuzzApplication.defaultId);
	         params.put("toID", parent.parent.owner.pendingNumber);
	         params.put("requestID", "0");
	         params.put("accepted", "0");
	         return params;
	     }	 
	
	    @Override
	    public t s() {
	        return t.NORMAL;
	    }	 
	
}
