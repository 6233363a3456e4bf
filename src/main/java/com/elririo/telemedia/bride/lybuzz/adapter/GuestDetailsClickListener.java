/*
 * Shows a dialog with one guest's name, phone, summary and status when a row's card is tapped.
 * Each click builds a new Dialog and stores it in adapter.guestDialog, the same field the plus-one
 * dialog uses. The guest is looked up in adapter.guestsByGroup by group and child position at
 * click time, and the status line takes the group's header text.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Dialog;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Guest;

import java.util.ArrayList;

class GuestDetailsClickListener implements View.OnClickListener{
	final GuestListAdapter adapter;
	/**
	 * These positions are captured when the row was bound. The lookup in onClick uses whatever
	 * guest is at them when the click happens.
	 */
	final int groupPosition;
	final int childPosition;
	
    GuestDetailsClickListener(GuestListAdapter adapter, int groupPosition, int childPosition){
    	this.adapter = adapter;
    	this.groupPosition = groupPosition;
    	this.childPosition = childPosition;
    }
    
	@Override
	public void onClick(View v) {
    	adapter.guestDialog = new Dialog(adapter.activity);
		adapter.guestDialog.setTitle("Guest Information");
		
		// The layout has to be set before the findViewById calls below, because they search this
		// content.
		adapter.guestDialog.setContentView(R.layout.guest_dialog);
		
		TextView nameTxt = (TextView)adapter.guestDialog.findViewById(R.id.name_txt);
		nameTxt.setTypeface(BridelyBuzzApplication.fontThin);
		nameTxt.setText(((Guest)((ArrayList)adapter.guestsByGroup.get(groupPosition)).get(childPosition)).firstName 
				+ " " + ((Guest)((ArrayList)adapter.guestsByGroup.get(groupPosition)).get(childPosition)).lastName);
		
		TextView phoneTxt = (TextView)adapter.guestDialog.findViewById(R.id.phone_txt);
		phoneTxt.setText(((Guest)((ArrayList)adapter.guestsByGroup.get(groupPosition)).get(childPosition)).getPhone());
		phoneTxt.setTypeface(BridelyBuzzApplication.fontRegular);
        // Linkify.ALL turns the phone text, and any web, email or map text in it, into tappable
        // links.
        Linkify.addLinks(phoneTxt, Linkify.ALL);
		
		TextView adultsTxt = (TextView)adapter.guestDialog.findViewById(R.id.adults_txt);
		adultsTxt.setText("Accompanying guest: " + ((Guest)((ArrayList)adapter.guestsByGroup.get(groupPosition)).get(childPosition)).getSummary());
		adultsTxt.setTypeface(BridelyBuzzApplication.fontRegular);
		
		TextView statusTxt = (TextView)adapter.guestDialog.findViewById(R.id.status_txt);
		// getGroup returns the section header string, so the status shown always matches the
		// section the guest is listed under.
		statusTxt.setText("Status: " + adapter.getGroup(groupPosition));
		statusTxt.setTypeface(BridelyBuzzApplication.fontRegular);		
		
		adapter.guestDialog.show();					
	}
}
