/*
 * Volley error handler for payment saves. It prints the error and shows a long toast, leaving the
 * payment screen open so the user can try again.
 */
package com.elririo.telemedia.bride.lybuzz;

class PaymentErrorListener implements com.android.volley.Response.ErrorListener {
        PaymentActivity activity;
        PaymentErrorListener(PaymentActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError volleyError) {
            volleyError.printStackTrace();
            android.widget.Toast.makeText(activity, "Could not save. Please check your connection and try again.", android.widget.Toast.LENGTH_LONG).show();
        }
    };
