package com.elririo.telemedia.bride.lybuzz;

class PaymentErrorListener implements com.a.a.x {
        PaymentActivity activity;
        PaymentErrorListener(PaymentActivity activity) {
            this.activity=activity;
        }

        @Override
        public void a(com.a.a.ad volleyError) {
            volleyError.printStackTrace();
        }
    };
