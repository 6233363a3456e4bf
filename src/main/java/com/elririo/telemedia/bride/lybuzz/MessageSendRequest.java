/*
 * Volley request body for a chat message. It sends the default user id as sender, the click
 * listener's recipient id and the current text of the message input as URL-encoded form fields, at
 * high priority.
 */
package com.elririo.telemedia.bride.lybuzz;

import java.util.HashMap;
import java.util.Map;

class MessageSendRequest extends com.android.volley.toolbox.StringRequest{
	final SendMessageClickListener owner;

        MessageSendRequest(final SendMessageClickListener owner, int method, String url,
                        com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
                super(method, url, listener, errorListener);
                this.owner = owner;
               
        }
        @Override
        public Map getHeaders()
        {
                Map params = new HashMap();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
        }
    @Override
    protected Map<String,String> getParams()
    {

            Map<String,String> params = new HashMap<String,String>();
            params.put("fromID", BridelyBuzzApplication.defaultId );
            params.put("toID", owner.recipientId);
            // The text is read when Volley builds the body, not when the request is queued, so it
            // is sent untrimmed and as it stands at send time; MessageListResponseListener clears
            // this field on success.
            params.put("message", owner.list.messageInput.getText().toString());
        
            return params;
    }

   
     @Override
     public com.android.volley.Request.Priority getPriority() {
      return com.android.volley.Request.Priority.HIGH;
      }
}
