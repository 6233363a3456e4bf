/*
 * Volley success listener for the create-wedding request. It closes the progress dialog and reads
 * the spouse id and result from "results". It stores each wedding listed under "weddings", giving
 * role "0" to those in "myWedding" and role "1" to those in "friends", and then refreshes the
 * feeds. Last, it builds okDialog and picks the message and button action from the spouse id, the
 * result and the fragment's phone number. The dialog is shown even if parsing fails.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import org.json.JSONArray;
import org.json.JSONObject;

class WeddingCreatedHandler implements com.android.volley.Response.Listener {
	final WhatsHotFragment owner;
	WeddingCreatedHandler(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handleWeddingResult((String)response);
	}
	public void handleWeddingResult(String json){
		{
			
			try {
				// The null check and the catch keep a missing or failing progress dialog from
				// stopping the response handling.
				if (owner.progressDialog != null) {
					owner.progressDialog.dismiss();
				}
			} catch (Exception e) {			
				e.printStackTrace();
			}
		}
		
		// Both default to "-1", so a reply that fails before they are read is treated as having no
		// registered spouse.
		String spouseId =	"-1";
				String result = "-1";
				
				try {
					JSONObject jsonObject = new JSONObject(json);
					
					spouseId = jsonObject.getJSONObject("results").getString("spouseID");
					result = jsonObject.getJSONObject("results").getString("result");
					
					
					// A missing "results" or "weddings" entry throws and skips the saves and the
					// refresh, but not the dialog below.
					JSONArray contacts = jsonObject.getJSONObject("weddings").getJSONArray("myWedding");
					
					
					for (int i =0; i<contacts.length();i++) {

						
						Wedding3 weddingEntry = null; 
						
						
						// Each entry is parsed and saved in its own try, so a malformed wedding is
						// printed and skipped while the rest are still stored.
						try {
							weddingEntry = new Wedding3(contacts.getJSONObject(i));
							weddingEntry.setRole("0");

							BridelyBuzzApplication.dataStore.saveWedding(weddingEntry);
					
						} catch (Exception e) {
							
							e.printStackTrace();
						}
						
						
					}
					
					

					JSONArray friends = jsonObject.getJSONObject("weddings").getJSONArray("friends");
					
										
					for (int i =0; i<friends.length();i++) {
	
						Wedding3 weddingEntry1 = null;
						
						try {
							weddingEntry1 = new Wedding3(friends.getJSONObject(i));
							weddingEntry1.setRole("1");

							BridelyBuzzApplication.dataStore.saveWedding(weddingEntry1);
						} catch (Exception e) {
							
							e.printStackTrace();
						}
					}


					
					// Runs after both loops, so every wedding that parsed is already saved when
					// the feeds refresh; a failure here is only printed.
					try {
						owner.  refreshFeeds();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
				
				 // Each response replaces okDialog with a new Dialog, and requestWindowFeature
				 // must come before setContentView.
				 owner. okDialog = new Dialog(owner. getActivity()); owner. okDialog
				.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
		owner. okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		owner. okDialog.setContentView(R.layout.wedding_created_dialog);
		
		
		
		// Branches are tried in order. A spouse id containing "-1" leads to the family message
		// when no phone number was entered, and to the partner invite when one was. For example,
		// spouseID "17", result "successful" and a non-blank phone number reach the request-sent
		// branch.
		if(spouseId.contains("-1") && owner. phoneNumber.trim().equals("") ){
			
			TextView okMsg = (TextView) owner. okDialog.findViewById(R.id.ok_msg_txt);
			okMsg.setText("Congratulation! \n\nYou have made your first BIG step towards a successful dream wedding.\n\nYou don't have to walk alone. \nInvite your family and friends to assist you in planning for your big day. You can now start planning your wedding right away!");
			okMsg.setTypeface(BridelyBuzzApplication.fontRegular);
			
			
			TextView title = (TextView) owner. okDialog.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			
			Button okButton = (Button) owner. okDialog.findViewById(R.id.ok_btn);
			// The button dismisses okDialog and asks the activity to select item 2.
			okButton.setOnClickListener(new WeddingCreatedOkListener(this));
			

			owner. okDialog.show();
			
			
			
		}
		
		else if(spouseId.contains("-1") && !owner. phoneNumber.trim().equals("") ){
			
			TextView okMsg = (TextView) owner. okDialog.findViewById(R.id.ok_msg_txt);
			okMsg.setText("Congratulation! \n\nYou have made the first BIG step towards a successful dream wedding.\n\nYour partner is not registered with Bride.ly Buzz. \nInvite your partner?");
			okMsg.setTypeface(BridelyBuzzApplication.fontRegular);
			
			TextView title = (TextView) owner. okDialog.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			
			Button okButton = (Button) owner. okDialog.findViewById(R.id.ok_btn);
			// Here the button opens the share chooser that invites the partner at phoneNumber.
			okButton.setOnClickListener(new InvitePartnerListener(this));
			

			owner. okDialog.show();
		}
		
		
		else if(result.contains("successful") && ! spouseId.contains("-1") && !owner. phoneNumber.trim().equals("") ){
			
			TextView okMsg = (TextView) owner. okDialog.findViewById(R.id.ok_msg_txt);
			okMsg.setText("Congratulation! \n\nYou have made the first BIG step towards a successful dream wedding.\n\nA wedding request has been sent to your partner. You will be notified when they respond.\n\nInvolve your family and friends to achieve even greater success. You can now start planning your weddin right away!");
			okMsg.setTypeface(BridelyBuzzApplication.fontRegular);
			
			TextView title = (TextView) owner. okDialog.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			
			Button okButton = (Button) owner. okDialog.findViewById(R.id.ok_btn);
			okButton.setOnClickListener(new WeddingRequestSentOkListener(this));
			

			owner. okDialog.show();
		}
		
		else {
			
			// Also reached when a spouse id comes back but either the result lacks "successful" or
			// no phone number was entered.
			TextView okMsg = (TextView) owner. okDialog.findViewById(R.id.ok_msg_txt);
			okMsg.setText("Congratulation! \n\nYou have made the first BIG step towards a successful dream wedding.\n\nYou don't have to walk alone. \nInvite your family and friends to assist you in planning for your big day. You can now start planning your wedding right away!");
			okMsg.setTypeface(BridelyBuzzApplication.fontRegular);
			
			
			TextView title = (TextView) owner. okDialog.findViewById(R.id.ok_title);
			title.setText("Wedding Created");
			title.setTypeface(BridelyBuzzApplication.fontRegular);
			
			Button okButton = (Button) owner. okDialog.findViewById(R.id.ok_btn);
			okButton.setOnClickListener(new WeddingCreatedOkListener(this));
			

			owner. okDialog.show();
		}
		
		
	}
}
