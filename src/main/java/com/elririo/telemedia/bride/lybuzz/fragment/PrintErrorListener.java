package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ErrorListener;
import com.a.a.VolleyError;

class PrintErrorListener implements ErrorListener {
    final CommentsFragment fragment;

    PrintErrorListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(VolleyError error) {
        error.printStackTrace();
    }
}
