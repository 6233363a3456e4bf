/*
 * Volley string request that sends the wedding id, an item id and an amount, plus a timestamp
 * taken when the body is built. The fields go out URL-encoded at normal priority.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

class PaymentRecordRequest extends com.android.volley.toolbox.StringRequest{

        final PaymentActivity activity;
        final String itemId;
        final String amount;
        PaymentRecordRequest(final PaymentActivity activity, int method, String url,
                com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, final String itemId, final String amount) {
                super(method, url, listener, errorListener);
                this.activity = activity;
                this.itemId = itemId;
                this.amount = amount;
        }
        @Override
        public Map getHeaders()
        {
                Map params = new HashMap();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
        }
      @Override
      protected Map getParams()
      {

          Map params = new HashMap();
          params.put("weddingID", activity.weddingId);
          params.put("itemID", this.itemId);
          params.put("amount", this.amount);

          // The time is read when Volley builds the body, in the device's default time zone, so it
          // can be later than the moment the request was created.
          Calendar cal = Calendar.getInstance(); 

          // Calendar.MONTH is zero-based, hence the +1, and HOUR_OF_DAY gives a 24-hour clock.
          // Fields are not zero-padded, so month index 2, day 3 and 9:05 become "-3-3 9:5" after
          // the year.
          params.put("date", ""+cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH) + 1)+"-"+cal.get(Calendar.DATE)+" "+cal.get(cal.HOUR_OF_DAY)+":"+cal.get(cal.MINUTE));  

          return params;
      }
      
      @Override
      public com.android.volley.Request.Priority getPriority() {
       return com.android.volley.Request.Priority.NORMAL;
       }
}
