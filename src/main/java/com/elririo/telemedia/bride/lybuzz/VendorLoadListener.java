/*
 * Handles the vendor list reply on the payment screen. It hides the budget card, shows the vendor
 * card, blanks the due text and fills the budgeted amount and budget labels from the current
 * budget. It then refreshes the budget view, titles the vendor prompt with the budget description
 * and replays the sound.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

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
            activity.budgetCard.setVisibility(View.GONE);
            activity.vendorCard.setVisibility(View.VISIBLE);
            activity.dueView.setText("");
            // Whole number with grouping; for example, 1234567.89 shows as "1,234,568" under
            // DecimalFormat's default half-even rounding.
            activity.budgetedAmountView.setText(new DecimalFormat("#,###").format(activity.budget.getAmount()));
            // The currency format follows the device locale, and stripping its symbol leaves just
            // the digits; for example, "$1,234.50" becomes "1,234.50" in a US locale.
            NumberFormat format = NumberFormat.getCurrencyInstance();
            ((TextView) activity.findViewById(R.id.budget)).setText(format.format(activity.budget.getAmount()).replace(format.getCurrency().getSymbol(), ""));
            // with a vendor chosen, its balance card and cost table take the vendor card's place
            activity.refreshBudgetView();
            ((TextView) activity.findViewById(R.id.vendor_text)).setText("Select vendor for '" + activity.budget.getDescription() + "'");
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
