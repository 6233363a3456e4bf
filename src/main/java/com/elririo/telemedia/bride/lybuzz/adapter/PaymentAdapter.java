/*
 * Shows a list of payments in a RecyclerView, one payment_row per item, with a reformatted date
 * and a grouped amount. The list and the activity are held by reference, and the activity supplies
 * the device's date format. When a row's data is bad, the error is printed and the row keeps
 * whatever text was set.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Payment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PaymentAdapter extends RecyclerView.Adapter {
    private final ArrayList items;
    private final Activity activity;

    public PaymentAdapter(final ArrayList items, final Activity activity){
        this.items = items;
        this.activity = activity;
    }

    public PaymentViewHolder createPaymentViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_row, parent, false);
        return new PaymentViewHolder(view);
    }

    public void bindPayment(final PaymentViewHolder holder, int position) {
        final Payment item = (Payment) items.get(position);

        // A null entry leaves the recycled row showing its previous text.
        if(item != null){
            // The raw date string is set first so it stays visible if the reformatting below
            // fails.
            holder.date.setText(item.getDate());

            try{
                String stringDate = item.getDate();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date = null;

                try {
                    date = format.parse(stringDate);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                // If parsing failed, date is null and this call throws, which the outer catch
                // prints. A string in the yyyy-MM-dd hh:mm:ss shape instead parses and is shown in
                // the device's medium date style.
                String datej = android.text.format.DateFormat.getMediumDateFormat(activity).format(date);

                holder.date.setText(datej);
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                // The amount is parsed as a double and printed with grouping and no decimals, so
                // "1234567.6" becomes 1,234,568; a non-numeric amount leaves the old text.
                holder.amount.setText(new DecimalFormat("#,###").format(Double.parseDouble(item.getAmount())));
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindPayment((PaymentViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createPaymentViewHolder(parent,viewType);
    }
}
