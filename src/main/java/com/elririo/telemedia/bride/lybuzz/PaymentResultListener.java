/*
 * Reads the user_id tag from a payment reply and closes the payment screen. Only the value -1 is
 * reported back, as RESULT_OK with a result extra of 1; any other value closes the screen with no
 * result set.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Activity;
import android.content.Intent;

class PaymentResultListener  implements com.android.volley.Response.Listener {
        PaymentActivity activity;
        PaymentResultListener(PaymentActivity activity) {
            this.activity=activity;
        }
        @Override
        public void onResponse(Object response) {
            handleResult((String)response);
        }
        public void handleResult(String xml) {
            try {
                // value between the <user_id> tags of the reply
                int start=xml.indexOf("<user_id>")+"<user_id>".length();
                // With no closing tag, end is -1 and substring throws; the catch only prints it,
                // so the screen stays open.
                int end=xml.indexOf("</user_id>");
                if(xml.substring(start,end).equals("-1")) {
                    Intent intent = new Intent();
                    intent.putExtra("result",1);
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
                else {
                    activity.finish();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
