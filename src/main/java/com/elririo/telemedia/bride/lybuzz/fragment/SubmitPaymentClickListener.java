/*
 * Submit handler for the add-payment dialog. It closes the dialog and sends the typed text as the
 * amount for the fragment's current item.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class  SubmitPaymentClickListener implements View.OnClickListener{

    final PaymentsFragment fragment;
    final Dialog dialog;
    final EditText input;
    SubmitPaymentClickListener(PaymentsFragment fragment,Dialog dialog,EditText input){
        this.fragment=fragment;
        this.dialog=dialog;
        this.input=input;
    }


    @Override
    public void onClick(View v) {
        // The text is read after dismiss, which is fine because the EditText still holds its
        // value.
        dialog.dismiss();
        fragment.addPayment(fragment.itemId,input.getText().toString());
    }
}
