package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

/**
 * Form body asking for a quotation for the current budget item.
 */
class QuotationRequest extends com.a.a.a.q{

        final PaymentActivity activity;

        QuotationRequest(final PaymentActivity activity, int method, String url,
                com.a.a.y listener, com.a.a.x errorListener) {
                super(method, url, listener, errorListener);
                this.activity = activity;               
        }
        @Override
        public Map i()
        {
                Map params = new HashMap();
                // Form-encoded content type for the values from n().
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
        }
      @Override
      protected Map n()
      {

          Map params = new HashMap();         
          // All text fields are read when the body is built, so edits made before sending are
          // included.
          params.put("name", activity.nameInput.getText().toString());
          
          params.put("email", activity.emailInput.getText().toString());  
          params.put("weddingID",activity.weddingId);  
          params.put("phoneNo", activity.phoneInput.getText().toString());
          
          // Service and item come from budgetItem, so it must be set before this request is
          // queued.
          params.put("service",activity.budgetItem.getService());  
          params.put("itemID",activity.budgetItem.getItemId());  
          params.put("quotation", activity.quotationInput.getText().toString());  
          params.put("userID", BridelyBuzzApplication.defaultId);  
          params.put("contact", activity.contactInput.getText().toString());
          params.put("location", activity.locationInput.getText().toString());
          // categoryID is always "1" for this request.
          params.put("categoryID", "1");
          
          return params;
      }
      
      @Override
      public com.a.a.t s() {
       // NORMAL priority, below comments and messages.
       return com.a.a.t.NORMAL;
       }
}
