package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class QuotationErrorListener implements com.a.a.x {
        QuotationActivity activity;
        QuotationErrorListener(QuotationActivity activity) {
            this.activity = activity;
        }
        @Override
        public void a(com.a.a.ad volleyError) {
            volleyError.printStackTrace();
            activity.progressView.setVisibility(View.GONE);
        }
    };
