/*
 * Ends the quotation screen once the server replies. When the JSON has a quotation object, the
 * screen returns it as RESULT_OK data; in every other case, including unreadable JSON, it simply
 * finishes.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import com.elririo.telemedia.bride.lybuzz.model.Quotation;

class QuotationResponseListener implements com.android.volley.Response.Listener {
        QuotationActivity activity;
        QuotationResponseListener(QuotationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Object response) {
            handleQuotation((String)response);
        }

        public void handleQuotation(String json) {
            // Hidden before parsing, so the progress view never outlives the reply.
            activity.progressView.setVisibility(View.GONE);
            try{
                System.out.println("XML:::"+json);
                JSONObject object = new JSONObject(json);
                if(object.has("quotation")) {
                    Intent data = new Intent();
                    // The nested object is built into a Quotation model and passed back under the
                    // "quotation" key.
                    data.putExtra("quotation",new Quotation(object.getJSONObject("quotation")));
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
                else {
                    activity.finish();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        }
    }
