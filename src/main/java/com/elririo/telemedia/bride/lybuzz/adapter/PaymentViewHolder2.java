/*
 * Holds a payment_row's date and amount text views. They are looked up once per inflated row and
 * given the app's thin and regular fonts, so binding only has to set text.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class PaymentViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView dateText, amountText;

    public PaymentViewHolder2(View view) {
        super(view);
        dateText = (TextView) view.findViewById(R.id.payment_date);
        dateText.setTypeface(BridelyBuzzApplication.fontThin);
        amountText = (TextView) view.findViewById(R.id.payment_amount);
        amountText.setTypeface(BridelyBuzzApplication.fontRegular);
    }
}
