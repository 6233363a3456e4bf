package com.elririo.telemedia.bride.lybuzz;

class PaymentErrorListener implements com.android.volley.Response.ErrorListener {
        PaymentActivity activity;
        PaymentErrorListener(PaymentActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError volleyError) {
            volleyError.printStackTrace();
        }
    };
