/*
 * Opens the fragment's add-payment dialog when the floating button is clicked.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class  ShowPaymentDialogClickListener implements View.OnClickListener{

    final PaymentsFragment fragment;

    ShowPaymentDialogClickListener(PaymentsFragment fragment){
        this.fragment=fragment;

    }

    @Override
    public void onClick(View v) {
        fragment.showAddPaymentDialog();
    }
}
