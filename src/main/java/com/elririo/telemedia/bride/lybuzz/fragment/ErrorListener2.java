/*
 * Shared Volley failure callback that only prints the error's stack trace, so it closes no dialog
 * and shows the user no message.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ErrorListener2 implements ErrorListener
{
    final WeddingFragment fragment;

    ErrorListener2(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
