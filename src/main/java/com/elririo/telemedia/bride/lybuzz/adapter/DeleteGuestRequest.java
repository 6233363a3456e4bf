/*
 * Builds a form-encoded POST that deletes one guest. getParams reaches the guest's id and the
 * current wedding id through the DeleteConfirmListener that created the request. Both values are
 * read when Volley builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class DeleteGuestRequest extends StringRequest{
	/**
	 * Holds both the guest to delete and the adapter whose fragment supplies the wedding id.
	 */
	final DeleteConfirmListener listener;
	
	DeleteGuestRequest(DeleteConfirmListener listener, int method, String url, Listener responseListener, ErrorListener errorListener){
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
        
        // The delete is keyed by the guest's own id, whereas the add requests send a blank
        // guestID.
        params.put("id", listener.g.getId());
        params.put("weddingID", listener.adapter.fragment.getWeddingId());
        
        return params;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }
}
