/*
 * Form-encoded POST for a wedding request; its body fields come from the fragment reached through
 * RegisterWeddingListener and PartnerLookupCallback.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingRequest extends StringRequest{

	final RegisterWeddingListener parent;
	
	WeddingRequest(RegisterWeddingListener parent,int method, String url, Listener listener, 
			ErrorListener errorListener){
		super(method, url, listener, errorListener);
		this.parent = parent;
	}
	
	 @Override
     public Map getHeaders() {
         Map params = new HashMap();
         params.put("Content-Type", "application/x-www-form-urlencoded");
         return params;
     }
	
	 @Override    
	    protected Map getParams(){  
	         // Fields are read when Volley asks for the body, not when the request is built, so
	         // they carry the fragment's partnerPhone and partnerId at send time; requestID and
	         // accepted are always "0".
	         Map params = new HashMap();
	         params.put("number", parent.parent.owner.partnerPhone);
	         params.put("fromID", BridelyBuzzApplication.defaultId);
	         params.put("toID", parent.parent.owner.partnerId);
	         params.put("requestID", "0");
	         params.put("accepted", "0");
	         return params;
	     }	 
	
	    @Override
	    public Priority getPriority() {
	        return Priority.NORMAL;
	    }	 
	
}
