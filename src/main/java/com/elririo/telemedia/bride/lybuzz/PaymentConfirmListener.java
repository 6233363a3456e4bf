/*
 * Confirm button of the payment dialog: it closes the dialog, then passes the budget item's ID and
 * the typed amount text to the payment screen's addPayment.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class PaymentConfirmListener implements View.OnClickListener {
        Dialog dialog;
        EditText input;
        PaymentActivity activity;
        PaymentConfirmListener(PaymentActivity activity,Dialog dialog,EditText input) {
            this.dialog=dialog;
            this.input=input;
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The text is passed as typed with no check here, so an empty box sends an empty
            // string.
            activity.addPayment(activity.budget.getItemId(),input.getText().toString());
        }
    }
