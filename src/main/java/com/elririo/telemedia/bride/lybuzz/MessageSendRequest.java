package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

/**
 * Form body for sending one chat message.
 */
class MessageSendRequest extends com.a.a.a.q{
	final SendMessageClickListener owner;

        MessageSendRequest(final SendMessageClickListener owner, int method, String url,
                        com.a.a.y listener, com.a.a.x errorListener) {
                super(method, url, listener, errorListener);
                this.owner = owner;
               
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
    protected Map<String,String> n()
    {

            Map<String,String> params = new HashMap<String,String>();
            params.put("fromID", BridelyBuzzApplication.defaultId );
            params.put("toID", owner.recipientId);
            // Reads the input when the body is built, so it must not be cleared before sending;
            // the success listener clears it afterwards.
            params.put("message", owner.list.messageInput.getText().toString());
        
            return params;
    }

   
     @Override
     public com.a.a.t s() {
      // HIGH ranks sending above NORMAL requests.
      return com.a.a.t.HIGH;
      }
}
