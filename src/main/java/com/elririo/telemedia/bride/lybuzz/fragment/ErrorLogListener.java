/*
 * Volley error callback for BudgetFragment requests that only prints the error's stack trace and
 * shows the user nothing.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ErrorLogListener implements ErrorListener {

    final BudgetFragment parent;

    ErrorLogListener(BudgetFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
