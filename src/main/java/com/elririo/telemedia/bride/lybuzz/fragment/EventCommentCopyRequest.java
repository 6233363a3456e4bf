package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.EditText;

import com.a.a.ErrorListener;
import com.a.a.Listener;
import com.a.a.Priority;
import com.a.a.a.StringRequest;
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
    public Map i() {
        Map params = new HashMap();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map n() {
        Map params = new HashMap();

        params.put("userID", BridelyBuzzApplication.defaultId);
        params.put("eventID", "" + fragment.postId);
        params.put("commentTime", "" + System.currentTimeMillis());
        params.put("msg", "" + messageField.getText().toString());

        return params;
    }

    @Override
    public Priority s() {
        return Priority.HIGH;
    }
}
