/*
 * Form-encoded POST that adds a comment to the fragment's news item. It sends the default user id,
 * the item key, a timestamp and the message from the dialog's EditText, all read when Volley
 * builds the body.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class PostCommentRequest2 extends com.android.volley.toolbox.StringRequest
{

    final PostCommentClickListener2 owner;

    public Map getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    protected Map getParams()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("userID", BridelyBuzzApplication.defaultId);
        hashmap.put("eventID", "" + owner.owner.newsItem.getKey());
        // Milliseconds since the Unix epoch, written as a decimal string, taken when the body is
        // built rather than when the button was pressed.
        hashmap.put("commentTime", "" + System.currentTimeMillis());
        // Reads the EditText directly instead of owner.commentText, though both hold the text
        // typed at click time unless the field changes afterwards.
        hashmap.put("msg", owner.text.getText().toString());
        return hashmap;
    }

    public com.android.volley.Request.Priority getPriority()
    {
        return com.android.volley.Request.Priority.HIGH;
    }

    PostCommentRequest2(PostCommentClickListener2 postcommentclicklistener2, int j, String s, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener)
    {
        super(j, s, responselistener, errorlistener);
        owner = postcommentclicklistener2;
    }
}
