/*
 * Logs the stack trace of a failed start-up login request; the screen is left unchanged, so no
 * message reaches the user.
 */
package com.elririo.telemedia.bride.lybuzz;

/**
 * Error callback of the start-up login requests; it only prints the stack trace.
 */
class ErrorLogListener implements com.android.volley.Response.ErrorListener
    {
        final BridelyBuzz activity;

        ErrorLogListener(BridelyBuzz activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            error.printStackTrace();
        }
    }
