/*
 * Forwards a tap on the submit button to QuotationActivity.submit, which checks the required
 * fields before sending.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

/**
 * Submit button of the quotation form.
 */
class QuotationSubmitListener implements View.OnClickListener {
    final QuotationActivity activity;

    QuotationSubmitListener(QuotationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
