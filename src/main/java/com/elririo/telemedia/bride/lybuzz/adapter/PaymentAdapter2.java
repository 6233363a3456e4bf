/*
 * Shows VendorPayment items in a RecyclerView, one payment_row each, with the date reformatted for
 * the device locale and the amount grouped by thousands. onCreateViewHolder and onBindViewHolder
 * only forward to createRow and bindRow. The count is read live from the caller's list, so changes
 * to that list show only once the adapter is notified.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.VendorPayment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PaymentAdapter2 extends RecyclerView.Adapter<PaymentViewHolder2>{

    private final ArrayList items;
    private final Activity activity;

    public PaymentAdapter2(ArrayList items, Activity activity){
        this.items = items;
        this.activity = activity;
    }

    public PaymentViewHolder2 createRow(ViewGroup group, int position){
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.payment_row, group, false);
        PaymentViewHolder2 holder = new PaymentViewHolder2(view);
        return holder;
    }

    public void bindRow(PaymentViewHolder2 holder, int position) {
        VendorPayment payment = (VendorPayment)items.get(position);
        if (payment != null) {
            // The raw date string is set first so that it stays on screen when parsing or
            // formatting below fails and the outer catch swallows the error.
            holder.dateText.setText(payment.getDate());
            try {
                String dateString = payment.getDate();
                // Expects the pattern yyyy-MM-dd HH:mm:ss. A parse failure leaves date null, so
                // the format call throws into the outer catch and the raw text remains.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                System.out.println(payment.getDate() + " RAW DATE:::" + date);
                // Uses the default locale's default date style, which drops the time of day.
                String finalDate = DateFormat.getDateInstance().format(date);
                holder.dateText.setText(finalDate);
            } catch(Exception e){e.printStackTrace();}
            try {
                // The amount is parsed as a double and printed with grouping and no decimals, so
                // "1234567.6" shows as 1,234,568. A non-numeric amount leaves the amount text
                // unset.
                DecimalFormat format = new DecimalFormat("#,###");
                String amountString = format.format(Double.parseDouble(payment.getAmount()));
                holder.amountText.setText(amountString);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder2 vh, int i) {
        bindRow(vh, i);
    }

    @Override
    public PaymentViewHolder2 onCreateViewHolder(ViewGroup vg, int i) {
        return createRow(vg, i);
    }
}
