/*
 * Volley string request that posts the application's default user id and the activity's current
 * event id as URL-encoded form fields, at high priority.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form body for deleting the activity's event.
 */
class CommentRequest2 extends com.android.volley.toolbox.StringRequest{
	final CalendarEventActivity activity;

	CommentRequest2(final CalendarEventActivity activity, int method, String url,
			com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, responseListener,
				errorListener);
		this.activity = activity;

	}
	  @Override
	  public Map getHeaders()
	    {
	        Map params = new HashMap();
	        params.put("Content-Type", "application/x-www-form-urlencoded");
	        return params;
	    }
      @Override
      protected Map getParams()
      {
    	              
          Map params = new HashMap();
          params.put("userID", BridelyBuzzApplication.defaultId);
          // The event id is turned into text by concatenating an empty string. The activity's
          // event must be non-null by the time Volley builds the body, because it is read only
          // then.
          params.put("eventID", activity.event.getId()+"");


          return params;
      }
  
      @Override
      public com.android.volley.Request.Priority getPriority() {
       return com.android.volley.Request.Priority.HIGH;
       }
}
