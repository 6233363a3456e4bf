package com.elririo.telemedia.bride.lybuzz.adapter;

import com.a.a.ad;
import com.a.a.x;

/**
 * Error callback; it only prints the stack trace, so the user sees nothing.
 */
class ErrorResponseListener implements x {
    final EventDetailView holder;

    ErrorResponseListener(EventDetailView holder) {
        this.holder = holder;
    }

    @Override
    public void a(ad volleyError) {
        volleyError.printStackTrace();
    }
}
