/*
 * Volley POST request that sends a comment on an event. Its form-encoded body holds the current
 * user id, the fragment's postId as the eventID, the current time in milliseconds and the text of
 * the given EditText.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.EditText;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.toolbox.StringRequest;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.HashMap;
import java.util.Map;

class EventCommentCopyRequest extends StringRequest {
    final CommentsFragment fragment;
    final EditText messageField;

    EventCommentCopyRequest(CommentsFragment fragment, int method, String link, Listener listener, ErrorListener errorListener, EditText messageField) {
        super(method, link, listener, errorListener);
        this.fragment = fragment;
        this.messageField = messageField;
    }

    @Override
    public Map getHeaders() {
        // The header declares a form-encoded body, matching how Volley serialises the map returned
        // by getParams.
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();

        // Volley calls this when it builds the body, not at construction. Edits made to the field
        // before dispatch are therefore sent.
        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("eventID", "" + fragment.postId);
        // commentTime is epoch milliseconds written as a decimal string, e.g. "1700000000000".
        params.put("commentTime", "" + System.currentTimeMillis());
        params.put("msg", "" + messageField.getText().toString());

        return params;
    }

    @Override
    public Priority getPriority() {
        // HIGH lets this request leave the queue ahead of NORMAL ones, such as PostCommentRequest.
        return Priority.HIGH;
    }
}
