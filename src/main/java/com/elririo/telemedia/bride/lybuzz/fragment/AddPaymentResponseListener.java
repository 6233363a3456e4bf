/*
 * Handles the server reply to a payment submission. When the JSON carries a payment object, it
 * plays the app sound, hands the parsed payment to the hosting payment activity and refreshes the
 * fragment's adapter. It then totals every payment in the fragment's list and hides the add button
 * once that total reaches the item's amount.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.PaymentActivity;
import com.elririo.telemedia.bride.lybuzz.model.Payment;

import org.json.JSONObject;

public class AddPaymentResponseListener implements com.android.volley.Response.Listener {

    final PaymentsFragment fragment;

    public AddPaymentResponseListener(PaymentsFragment fragment){
        this.fragment=fragment;

    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String)response);

    }

    public void handleResponse(String response){
        System.out.println("XML:::"+response);


        JSONObject jsObj;
        try {
            jsObj = new JSONObject(response);

            if(jsObj.has("payment")){
                Payment payment =new Payment(jsObj.getJSONObject("payment"));
                BridelyBuzzApplication.getInstance().soundPlayed=false;
                BridelyBuzzApplication.getInstance().playSound();

                try{
                    // The cast fails if the host is not a PaymentActivity; this inner catch keeps
                    // that failure from skipping the adapter refresh and the total check below.
                    PaymentActivity activity=(PaymentActivity)fragment.getActivity();
                    activity.addPaymentRecord(payment);
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                fragment.adapter.notifyDataSetChanged();
            }

            //Check if the person has paid the entire amount
            float amountPaid=0;
            // The total is computed even when the reply had no payment object. A non-numeric
            // amount throws into the outer catch, which leaves the button as it was.
            for(int counter=0;counter<fragment.payments.size();counter++){
                Payment pm=(Payment)fragment.payments.get(counter);
                amountPaid+=Float.parseFloat(pm.getAmount());
            }


            // Example: an item amount of 500 with payments of 200 and 300 sums to 500, so the
            // button is hidden and no further payment can be started from it.
            if(amountPaid>=fragment.amount){
                fragment.addPaymentButton.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
