/*
 * Closes the payment screen on any successful reply, printing the body without parsing it.
 */
package com.elririo.telemedia.bride.lybuzz;

class PaymentFinishListener implements com.android.volley.Response.Listener {
        PaymentActivity activity;
        PaymentFinishListener(PaymentActivity activity) {
            this.activity=activity;
        }
        @Override
        public void onResponse(Object response) {
            printResult((String) response);
        }
        public void printResult(String xml) {
            System.out.println("results:" + xml);
            // No setResult is made here, so unless the screen set one earlier, the caller sees
            // RESULT_CANCELED.
            activity.finish();
        }
    }
