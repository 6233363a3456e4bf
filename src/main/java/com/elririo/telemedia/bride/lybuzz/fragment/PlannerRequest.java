/*
 * Sends userID and weddingID as form fields at HIGH priority, so Volley dispatches it ahead of
 * NORMAL requests. The wedding id is taken once from WeddingPlannerFragment at construction.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request that loads the planner data of the fragment's wedding, with HIGH priority.
 */
class PlannerRequest extends StringRequest
	{
		/**
		 * Copied from the fragment when the request is made, so changing the fragment's wedding
		 * afterwards does not alter this request.
		 */
		String weddingId;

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
				// The user id is read from the application-wide defaultId when the body is built.
				params.put ("userID", BridelyBuzzApplication.defaultId);
				params.put ("weddingID", weddingId);
				

				return params;
			}

		@Override
		public Priority getPriority()
			{
				return Priority.HIGH;
			}

		PlannerRequest(WeddingPlannerFragment fragment, int method, String url,
				com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener)
			{
				super (method, url, listener, errorListener);
				// Unlike userID, which getParams reads at send time, weddingId is fixed here.
				weddingId = fragment.weddingId;
			}
	}
