package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.t;
import com.a.a.a.q;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request for the wedding's people, with HIGH priority. The constructor passes method
 * 0, no URL and no listeners.
 */
class PeopleListRequest extends q
	{
		String weddingId;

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
				// The user id is read from the application-wide defaultId when the body is built.
				params.put ("userID", BridelyBuzzApplication.defaultId);
				params.put ("weddingID", weddingId);
				

				return params;
			}

		@Override
		public t s()
			{
				return t.HIGH;
			}

		protected PeopleListRequest()
			{
				super (0, null, null, null);
			}
	}
