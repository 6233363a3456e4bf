/*
 * Volley string request whose form body carries the activity's wedding id and a budget id fixed at
 * construction. It marks the body as URL-encoded form data and is queued at normal priority.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class BudgetRequest extends com.android.volley.toolbox.StringRequest{

        final PaymentActivity activity;
        final String budgetId;
        BudgetRequest(final PaymentActivity activity, int method, String url,
                com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, final String budgetId) {
                super(method, url, listener, errorListener);
                this.activity = activity;
                this.budgetId = budgetId;
        }
        @Override
        public Map getHeaders()
        {
                // Only the Content-Type header is supplied, replacing the empty header map that
                // Volley's base request would otherwise return.
                Map params = new HashMap();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
        }
      @Override
      protected Map getParams()
      {

          Map params = new HashMap();
          // weddingId is read when Volley builds the body, not when the request is created, so the
          // activity's value at send time is what goes out.
          params.put("weddingID", activity.weddingId);
          params.put("budgetID", this.budgetId);          

          return params;
      }
      
      @Override
      public com.android.volley.Request.Priority getPriority() {
       return com.android.volley.Request.Priority.NORMAL;
       }
}
