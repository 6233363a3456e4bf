package com.elririo.telemedia.bride.lybuzz;

/**
 * Send failures are only logged; the input keeps the text and no dialog appears.
 */
class MessageErrorListener implements com.a.a.x{
	
	final MessageList list;
	        MessageErrorListener(final MessageList list){
	        	this.list = list;
	        }
	        @Override
	        public void a(com.a.a.ad error) {
	        	 error.printStackTrace();

	        }
	
}
