/*
 * Error callback for sending a message; it prints the Volley error's stack trace and leaves the
 * message screen unchanged.
 */
package com.elririo.telemedia.bride.lybuzz;

class MessageErrorListener implements com.android.volley.Response.ErrorListener{
	
	final MessageList list;
	        MessageErrorListener(final MessageList list){
	        	this.list = list;
	        }
	        @Override
	        public void onErrorResponse(com.android.volley.VolleyError error) {
	        	 error.printStackTrace();

	        }
	
}
