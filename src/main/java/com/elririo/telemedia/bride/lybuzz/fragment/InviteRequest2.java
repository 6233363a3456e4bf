package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request whose body fields are read from the fragment when the request is sent, not when it
 * is created.
 */
class InviteRequest2 extends q {
	final InviteClickListener owner;
	InviteRequest2(InviteClickListener owner,
			int method,
			String url, y listener,
			x errorListener) {
		super(method,url, listener,
				errorListener);
		this.owner=owner;
		
	}

	@Override
	public Map i() {
		Map params = new HashMap();
		params.put("Content-Type",
				"application/x-www-form-urlencoded");

		return params;
	}

	@Override
	protected Map n() {
		Map params = new HashMap();
		params.put("number", owner.owner.fragment.phoneNumber);
		params.put("role", owner.owner.fragment.roleId);
		params.put("fromID", BridelyBuzzApplication.defaultId);
		params.put("toID",owner.owner.fragment.selectedId);
		params.put("requestID", "1");
		params.put("accepted", "0");
		params.put("weddingID", owner.owner.fragment.weddingId);

		return params;
	}
	 @Override
     public t s() {
         return t.NORMAL;
     }
}
