/*
 * Volley POST that looks up a profile by phone number. It sends one form field, "number", read
 * from the fragment through the owning InviteButtonListener when the body is built, and it reports
 * to the listeners given at construction.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PersonLookupRequest extends StringRequest
	{

		PersonLookupRequest(InviteButtonListener inviteButtonListener , int method, String url, Listener responseListener,
				ErrorListener errorListener)
			{
				super (method, url, responseListener, errorListener);
				owner = inviteButtonListener;
			}

		@Override
		public Map getHeaders()
			{
				Map headers = new HashMap ();
				headers.put ("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}

		@Override
		protected Map getParams()
			{
				Map params = new HashMap ();
				// Read at encode time, so phoneNumber has to be set before the request is queued.
				params.put ("number", owner.fragment.phoneNumber);

				return params;
			}

		@Override
		public Priority getPriority()
			{
				return Priority.NORMAL;
			}
			

	final InviteButtonListener owner;
	}
