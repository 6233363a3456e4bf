/*
 * Volley form POST, sent at high priority, that adds a comment to the current calendar event using
 * the activity's comment text field.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class EventCommentRequest extends com.android.volley.toolbox.StringRequest
{
    final CalendarEventActivity activity;

    EventCommentRequest(CalendarEventActivity calendarEventActivity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener)
    {
        super(method, url, responseListener, errorListener);
        activity = calendarEventActivity;
    }

    // request headers
    @Override
    public Map getHeaders()
    {
        Map params = new HashMap();
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    // form parameters
    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("eventID", ""+activity.event.getId());
        // The comment time is the device clock in milliseconds since the epoch, read when Volley
        // builds the body.
        params.put("commentTime", ""+System.currentTimeMillis());
        // Reading the text field at body build time means an edit made after sending still changes
        // what is posted.
        params.put("msg", ""+activity.commentText.getText().toString());
        return params;
    }

    // request priority
    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }

};
