/*
 * Handles the reply to a sent message. It hides the progress bar, clears the input and hides the
 * keyboard, then parses the messages array of the JSON reply into the list's messages, replacing
 * the old ones. When at least one message is parsed, it shows the message layout, puts a new
 * MessageAdapter on the RecyclerView and scrolls to the newest entry. Each UI step has its own
 * guard, so a failure in one still lets the rest run.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.elririo.telemedia.bride.lybuzz.adapter.MessageAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Message;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageListResponseListener implements com.android.volley.Response.Listener<String>{
	
	final MessageList list;
	      MessageListResponseListener(final MessageList list){
	    	  this.list = list;
	      }

	         @Override
			public void onResponse(String response) {	
	        list.progressBar.setVisibility(View.INVISIBLE);
	        try{
	        	list.messageInput.setText(""); //clear the input after a user sends a message
	        }catch(Exception ex){
	        	ex.printStackTrace();
	        }
	        
	        try{
	        	InputMethodManager imm = (InputMethodManager)list.getSystemService(
	        		Context.INPUT_METHOD_SERVICE);
	        	imm.hideSoftInputFromWindow(list.messageInput.getWindowToken(), 0);
	        }catch(Exception ex){
	        	ex.printStackTrace();
	        }
	        
	        try{
	        	JSONObject jobj = new JSONObject(response);
	        	JSONArray jsa = jobj.getJSONArray("messages");	     
	        	// The list is cleared only after the messages array has been found, so a reply
	        	// without that key leaves the old messages in place.
	        	list.messages.clear();
	        	for(int i = 0 ;i<jsa.length();i++){
	        		// A malformed entry is logged and skipped: of five entries where the third
	        		// fails, four are kept.
	        		try{
	        			Message m = new Message(jsa.getJSONObject(i));
	        			list.messages.add(m);
	        		}catch(Exception ex){
	        			ex.printStackTrace();
	        		}
	        		
	        	}
	        	// When nothing parsed, the layout's visibility and the old adapter are left as
	        	// they were.
	        	if(list.messages.size()!=0){	        		
	        		((RelativeLayout)list.findViewById(R.id.message_list_layout)).setVisibility(View.VISIBLE);
	        		list.adapter = new MessageAdapter(list.activity,list.messages);
					RecyclerView vg = (RecyclerView) list.findViewById(R.id.message_list);
				    vg.setHasFixedSize(true);
				    vg.setLayoutManager(new LinearLayoutManager(list));
				    // Set the adapter
				    vg.setAdapter(list.adapter);
				    try{
				    	// Scrolls to the last index, which is position 9 for ten messages.
				    	if(list.adapter.getItemCount()!=0)
				    		vg.scrollToPosition(list.adapter.getItemCount() - 1);
				    }catch(Exception ex){
				    	ex.printStackTrace();
				    }
	        	}
	        	
	    		// The sound plays only when the reply parses as an object with a messages array;
	    		// any failure before this point jumps to the outer catch.
	    		BridelyBuzzApplication.getInstance().soundPlayed = false;
				BridelyBuzzApplication.getInstance().playSound();
	        }catch(Exception ex){
	        	ex.printStackTrace();
	        }
	}

}
