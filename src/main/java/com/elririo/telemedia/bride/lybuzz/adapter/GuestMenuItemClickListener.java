/*
 * Performs the chosen row-menu action for one guest. Status items call adapter.addGuest with a
 * status code, delete asks for confirmation, and add_guestlist_1 opens the plus-one dialog. The
 * invite item first builds an invitation text from the wedding record and opens an SMS chooser,
 * then records status "1". Every branch returns true, so each click counts as handled.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class GuestMenuItemClickListener implements PopupMenu.OnMenuItemClickListener{
	final GuestMenuClickListener gl;
	
    GuestMenuItemClickListener(GuestMenuClickListener gl){
    	this.gl = gl;
    }
    
    
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
        case R.id.invite:
    		// The wedding is found in the data store by the fragment's current wedding id.
    		Wedding3 w = BridelyBuzzApplication.dataStore.getWedding(gl.adapter.fragment.getWeddingId());

    		String message = "";
    		
    		String invite = BridelyBuzzApplication.dataStore.getInviteMessage();
    		
    		// With no custom invite text, the save_date_2 string resource is formatted with five
    		// wedding values in this order. Otherwise the custom text's placeholders are replaced.
    		if(invite==null){
    			message = gl.adapter.activity.getResources().getString(R.string.save_date_2,w.getSecondaryName(),w.getSecondaryContact(),w.getPrimaryName(),w.getPrimaryContact(),w.getDate());
    		}else{
    			// Each replace changes every occurrence of the literal placeholder. Secondary name
    			// and contact fill the bride placeholders, and primary name and contact fill the
    			// groom ones.
    			message = invite.replace("<Bride's FirstName>", w.getSecondaryName())
    				.replace("<Bride's LastName>", w.getSecondaryContact())
    				.replace("<Groom's FirstName>", w.getPrimaryName())
    				.replace("<Groom's LastName>", w.getPrimaryContact());
	        	
	        	String weddingDate = w.getDate();
	        	
	        	try{
		        	// The stored date must match "yyyy-MM-dd HH:mm:ss" to be reformatted in the
		        	// default locale's date style. If parsing fails, date stays null, format
		        	// throws, the outer catch prints it, and the raw stored string is used.
		        	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		        	Date date = null;
		        	try {
		        		date = format.parse(weddingDate);
				    } catch (ParseException e) {
				      e.printStackTrace();
				    }
			  		
			  		weddingDate = DateFormat.getDateInstance().format(date);	        		
	        	}catch(Exception e){
	        		e.printStackTrace();
	        	}	    		
	        	
	        	// Only the custom-text path substitutes this placeholder; the resource path
	        	// receives w.getDate() as stored.
	        	message = message.replace("<Wedding Date>", weddingDate);
    		}
    		
    		// The smsto: URI targets the guest's phone. The text goes in both sms_body and
    		// EXTRA_TEXT, so apps that read either one get it.
    		Uri uri = Uri.parse("smsto:" + gl.g.getPhone());
			Intent it = new Intent(Intent.ACTION_SENDTO, uri);
			it.putExtra("sms_body", message);
			it.putExtra(android.content.Intent.EXTRA_TEXT, message);
			gl.adapter.activity.startActivity(Intent.createChooser(it, "Share via..."));
			
    		// Status "1" is posted as soon as the chooser starts, without waiting for the user's
    		// choice.
    		gl.adapter.addGuest(gl.g,"1");         	
            return true;
        case R.id.maybe:
         	gl.adapter.addGuest(gl.g,"3"); 
            return true;
        case R.id.declined:
         	gl.adapter.addGuest(gl.g,"2");
            return true;
        case R.id.delete:
        	gl.adapter.confirmDelete(gl.g);
            return true;
        case R.id.attending:
         	gl.adapter.addGuest(gl.g,"4");
            return true;
        case R.id.add_guestlist:
        	gl.adapter.addGuest(gl.g,"0");
            return true;
        case R.id.add_guestlist_1:
        	gl.adapter.showAddPlusOneDialog(gl.g);        
            return true;
        default:
			break;
		}		
		
		// Unrecognised item ids also report the click as handled.
		return true;
	}
}
