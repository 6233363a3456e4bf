package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.a.q;
import com.a.a.t;
import com.a.a.x;
import com.a.a.y;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the guest's id and wedding id to remove the guest.
 */
class DeleteGuestRequest extends q{
	final DeleteConfirmListener listener;
	
	DeleteGuestRequest(DeleteConfirmListener listener, int method, String url, y responseListener, x errorListener){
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
        
        params.put("id", listener.g.getId());
        params.put("weddingID", listener.adapter.fragment.getWeddingId());
        
        return params;
    }

    @Override
    public t s() {
        return t.NORMAL;
    }
}
