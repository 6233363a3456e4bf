/*
 * Holds the date and amount views of one payment row, found once at creation, with the thin font
 * for the date and the regular font for the amount.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class PaymentViewHolder extends RecyclerView.ViewHolder {
    public final TextView date;
    public final TextView amount;

    public PaymentViewHolder(final View view) {
        super(view);
        // Both ids must exist in the inflated layout, or setTypeface throws.
        date = (TextView) view.findViewById(R.id.payment_date);
        date.setTypeface(BridelyBuzzApplication.fontThin);
        amount = (TextView) view.findViewById(R.id.payment_amount);
        amount.setTypeface(BridelyBuzzApplication.fontRegular);
    }
}
