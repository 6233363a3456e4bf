package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import java.text.DecimalFormat;

import org.json.JSONArray;

class VendorLoadListener implements com.android.volley.Response.Listener {
        PaymentActivity activity;
        VendorLoadListener(PaymentActivity activity) {
            this.activity=activity;
        }
        @Override
        public void onResponse(Object prop) {
            showVendorList((String)prop);
        }

        public void showVendorList(String json) {
            System.out.println("XML:::" + json);
            activity.loadingView.setVisibility(View.GONE);
            activity.vendorListView.setVisibility(View.VISIBLE);
            try {
                activity.amountView.setText(new DecimalFormat("#,###").format(Double.parseDouble(activity.amount)));
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            activity.titleView.setText("Select vendor for '" + activity.budget.getDescription() + "'");
            BridelyBuzzApplication.getInstance().soundPlayed=false;
            BridelyBuzzApplication.getInstance().playSound();
            System.out.println("XML:::" + json);
            try {
                JSONArray array = new JSONArray(json);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
