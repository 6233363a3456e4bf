/*
 * Sends the details of a new event to the server as a form-encoded POST body. The values are read
 * from the AddEvent screen's fields at the moment Volley asks for the body: the wedding and owner
 * IDs, the name and description, the start and end dates, the location, the invitees and the image
 * data. The request is queued at high priority, so Volley may send it ahead of normal-priority
 * requests.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

class AddEventRequest extends com.android.volley.toolbox.StringRequest
{
    final  AddEvent activity;

    AddEventRequest(AddEvent activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls this when it builds the body, so edits made on the screen after the request is
     * queued but before it is sent are still picked up.
     */
    @Override protected Map getParams()
    {
        Map params = new HashMap();

        params.put("weddingID", this.activity.weddingId);
        params.put("ownerID", BridelyBuzzApplication.defaultId);

        params.put("name", "" + this.activity.nameInput.getText().toString());
        params.put("eventDesc", "" + this.activity.descriptionInput.getText().toString());

        // Calendar months start at zero, so 1 is added. No field is zero-padded: month index 2,
        // hour 9, minute 7 and second 0 give "...-3-... 9:7:0".
        String sDate = ""+this.activity.startCalendar.get(Calendar.YEAR)+"-"+(this.activity.startCalendar.get(Calendar.MONTH)+1)+"-"+this.activity.startCalendar.get(Calendar.DAY_OF_MONTH)+" "+this.activity.startCalendar.get(Calendar.HOUR_OF_DAY)+":"+this.activity.startCalendar.get(Calendar.MINUTE)+":"+this.activity.startCalendar.get(Calendar.SECOND);
        String eDate = ""+this.activity.endCalendar.get(Calendar.YEAR)+"-"+(this.activity.endCalendar.get(Calendar.MONTH)+1)+"-"+this.activity.endCalendar.get(Calendar.DAY_OF_MONTH)+" "+this.activity.endCalendar.get(Calendar.HOUR_OF_DAY)+":"+this.activity.endCalendar.get(Calendar.MINUTE)+":"+this.activity.endCalendar.get(Calendar.SECOND);

        params.put("startDate", ""+sDate);
        params.put("endDate", ""+eDate);

        params.put("reminder", "");

        params.put("location", this.activity.location);
        params.put("locationDesc", "" + this.activity.locationDescInput.getText().toString());

        params.put("invited", this.activity.invited);

        String image = "";

        // imageData must not be null, because trim() is called on it. A non-blank value gets a
        // file name built from the default ID, "_event_", the current milliseconds and ".jpg". A
        // blank value leaves the name empty.
        if(this.activity.imageData.trim().length()!=0)
        {
            image = BridelyBuzzApplication.defaultId+"_event_"+System.currentTimeMillis()+".jpg";
        }else
        {
            image = "";
        }

        params.put("image", ""+image);
        // The raw image data goes in its own field, even when it is blank.
        params.put("image2", this.activity.imageData);

        return params;
    }

    @Override public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }

    @Override public Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
