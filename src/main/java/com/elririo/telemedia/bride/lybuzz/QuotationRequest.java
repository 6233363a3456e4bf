/*
 * Volley string request that collects a quotation form from the payment activity and sends it as
 * URL-encoded form fields at normal priority. The form holds the name, email, phone, quotation,
 * contact and location inputs, together with the wedding id, the current budget's service and item
 * ids, and the default user id.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class QuotationRequest extends com.android.volley.toolbox.StringRequest{

        final PaymentActivity activity;

        QuotationRequest(final PaymentActivity activity, int method, String url,
                com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
                super(method, url, listener, errorListener);
                this.activity = activity;               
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
          // Every input is read when Volley builds the body, so the fields' contents at send time
          // are what go out, not their contents at construction.
          params.put("name", activity.nameInput.getText().toString());
          
          params.put("email", activity.emailInput.getText().toString());  
          params.put("weddingID",activity.weddingId);  
          params.put("phoneNo", activity.phoneInput.getText().toString());
          
          // Service and item come from budget, so it must be set before this request is
          // queued.
          params.put("service",activity.budget.getServiceId());  
          params.put("itemID",activity.budget.getItemId());  
          params.put("quotation", activity.quotationInput.getText().toString());  
          // userID comes from the application's shared default id rather than from the activity.
          params.put("userID", BridelyBuzzApplication.defaultId);  
          params.put("contact", activity.contactInput.getText().toString());
          params.put("location", activity.locationInput.getText().toString());
          // categoryID does not depend on the budget or the inputs.
          params.put("categoryID", "1");
          
          return params;
      }
      
      @Override
      public com.android.volley.Request.Priority getPriority() {
       return com.android.volley.Request.Priority.NORMAL;
       }
}
