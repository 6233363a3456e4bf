/*
 * Volley string request that posts the wedding form as URL-encoded fields: partner number, user
 * id, date, title and role. The values are read from the fragment and app state when Volley builds
 * the body, not when the request is created.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class WeddingRequest2 extends StringRequest {

	final WeddingListFragment2 fragment;

	WeddingRequest2(WeddingListFragment2 fragment, int method, String url, Listener responseListener, ErrorListener errorListener) {
		super(method, url, responseListener, errorListener);
		this.fragment = fragment;
	}
	
	@Override
	public Map getHeaders() {
		Map map = new HashMap();
		map.put("Content-Type", "application/x-www-form-urlencoded");
		return map;
	}
	
	@Override
	protected Map getParams() {
		Map map = new HashMap();
		map.put("spouseNo", fragment.phoneNumber);
		map.put("userID", BridelyBuzzApplication.defaultId);
		// weddingDate holds the date string built by the date dialog, either "year-month-day" or
		// "0000-00-00" when cleared.
		map.put("weddingDate", fragment.weddingDate);
		// weddingTitle and weddingDate are filled in by the title and date dialogs, so those steps
		// must be done before the request is queued.
		map.put("weddingTitle", fragment.weddingTitle);
		map.put("role", BridelyBuzzApplication.dataStore.getRole());
		return map;
	}

	@Override
	public Priority getPriority() {
		return Priority.NORMAL;
	}
}
