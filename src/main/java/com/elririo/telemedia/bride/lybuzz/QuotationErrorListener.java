/*
 * Error handler for the quotation request: it prints the error and hides the progress view,
 * leaving the quotation form open for another try.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class QuotationErrorListener implements com.android.volley.Response.ErrorListener {
        QuotationActivity activity;
        QuotationErrorListener(QuotationActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onErrorResponse(com.android.volley.VolleyError volleyError) {
            volleyError.printStackTrace();
            activity.progressView.setVisibility(View.GONE);
        }
    };
