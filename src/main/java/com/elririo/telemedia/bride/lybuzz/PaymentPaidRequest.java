/*
 * Volley string request that sends the wedding id and an item's id, amount and paid values as
 * URL-encoded form fields, at normal priority.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class PaymentPaidRequest extends com.android.volley.toolbox.StringRequest{

        final PaymentActivity activity;
        /**
         * The item values are fixed when the request is constructed, while weddingId is read from
         * the activity only when Volley builds the body.
         */
        final String itemId;
        final String amount;
        final String paid;
        PaymentPaidRequest(final PaymentActivity activity, int method, String url,
                com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, final String itemId, final String amount,final String paid) {
                super(method, url, listener, errorListener);
                this.activity = activity;
                this.itemId = itemId;
                this.amount = amount;
                this.paid = paid;
        }
        /**
         * Only the Content-Type header is supplied, replacing the empty header map that Volley's
         * base request would otherwise return.
         */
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
          params.put("paid", this.paid);       
          
          return params;
      }
      
      @Override
      public com.android.volley.Request.Priority getPriority() {
       return com.android.volley.Request.Priority.NORMAL;
       }
}
