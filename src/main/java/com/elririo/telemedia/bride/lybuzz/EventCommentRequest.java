package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class EventCommentRequest extends com.a.a.a.q
{
    final CalendarEventActivity activity;

    EventCommentRequest(CalendarEventActivity calendarEventActivity, int method, String url, com.a.a.y responseListener, com.a.a.x errorListener)
    {
        super(method, url, responseListener, errorListener);
        activity = calendarEventActivity;
    }

    // request headers
    @Override
    public Map i()
    {
        Map params = new HashMap();
        params.put("Content-Type","application/x-www-form-urlencoded");
        return params;
    }

    // form parameters
    @Override
    protected Map<String, String> n()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("eventID", ""+activity.event.getEventId());
        params.put("commentTime", ""+System.currentTimeMillis());
        params.put("msg", ""+activity.commentText.getText().toString());
        return params;
    }

    // request priority
    @Override
    public com.a.a.t s() {
        return com.a.a.t.HIGH;
    }

};
