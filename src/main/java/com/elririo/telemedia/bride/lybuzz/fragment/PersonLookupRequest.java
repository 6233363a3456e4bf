package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST that looks up a profile by the phone number held on the fragment.
 */
class PersonLookupRequest extends q
	{

		PersonLookupRequest(InviteButtonListener inviteButtonListener , int method, String url, y responseListener,
				x errorListener)
			{
				super (method, url, responseListener, errorListener);
				owner = inviteButtonListener;
			}

		@Override
		public Map i()
			{
				Map headers = new HashMap ();
				headers.put ("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}

		@Override
		protected Map n()
			{
				Map params = new HashMap ();
				// The number is read when the request is sent, so a new value of phoneNumber set
				// before that would be the one posted.
				params.put ("number", owner.fragment.phoneNumber);

				return params;
			}

		@Override
		public t s()
			{
				return t.NORMAL;
			}
			

	final InviteButtonListener owner;
	}
