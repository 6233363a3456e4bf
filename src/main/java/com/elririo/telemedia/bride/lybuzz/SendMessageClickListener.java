/*
 * Send button handler for the message screen. It skips blank input and otherwise queues a POST
 * built by MessageSendRequest, whose success and failure go to the message list's listeners.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import com.android.volley.Request;

class SendMessageClickListener implements View.OnClickListener{
	final MessageList list;
	final String recipientId;
	        SendMessageClickListener(final MessageList list, final String recipientId){
	        	this.list = list;
	        	this.recipientId = recipientId;
	        }	      
	         @Override
	         public void onClick(View v)
	         {
	        
	         // Input that is empty or only whitespace sends nothing, but the trim is used just for
	         // this check and the request sends the raw text.
	         if(list.messageInput.getText().toString().trim().length()==0)
	        	 return;	 
	
	         MessageSendRequest sendRequest = new MessageSendRequest(this, Request.Method.POST,
	        		 "http://api.messaging.example/sendMessageWithResponse.php",
	        		 new MessageListResponseListener(list),
	        		 new MessageErrorListener(list));
	        // Adding request to request queue
	         BridelyBuzzApplication.getInstance().addToRequestQueue(sendRequest,"httpRequest");
	       
	        
	         
	         }//end of onclick
	};
