/*
 * Handles the text reply of a partner lookup and shows one of two dialogs on the owning wedding
 * list fragment. The reply is read as tagged text with plain indexOf and substring. A user_id of
 * "-1" shows a not-registered notice. Any other id fills a confirmation dialog with the partner's
 * name, phone and avatar, saves the id in owner.partnerId, and wires the join button to
 * RegisterWeddingListener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.squareup.picasso.Picasso;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class PartnerLookupCallback implements Listener{

	final WeddingListFragment owner;
	
	PartnerLookupCallback(WeddingListFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onResponse(Object arg0) {
		// The Listener is raw-typed, so the response arrives as Object and is cast to String here.
		onPartnerLookupResponse((String)arg0);
	}

	
	public void onPartnerLookupResponse(String data) {
		
		// Closes the loading dialog and reveals the step-one confirm button before parsing; any
		// failure here is printed and parsing still goes on.
		try{
			owner.loadingDialog.dismiss();
			Button confirm = (Button)owner.weddingDialog.findViewById(R.id.wedding_ok_step_1_btn);
			confirm.setVisibility(View.VISIBLE);
		}catch(Exception e){e.printStackTrace();}
		
		
		  // Example: for "<user_id>42</user_id>", beginIndex is 0+9=9 and endIndex is 11, giving
		  // "42".
		  int beginIndex = data.indexOf("<user_id>")+"<user_id>".length();
          int endIndex = data.indexOf("</user_id>");
          // Without the opening tag, indexOf gives -1 and beginIndex would be 8; that case and a
          // closing tag placed before the content both end the method with no dialog.
          if (data.indexOf("<user_id>") < 0 || endIndex < beginIndex) {
              return;
          }

		  if(data.substring(beginIndex, endIndex).equals("-1")){
			  // The not-registered notice replaces owner.okDialog; its OK button only dismisses
			  // it.
			  owner.okDialog = new Dialog(owner.getActivity());
			  owner.okDialog.getWindow().setBackgroundDrawable(new ColorDrawable
					   (Color.TRANSPARENT));
			  owner.okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  owner.okDialog.setContentView(R.layout.ok_dialog2);
			  TextView msgTxt = (TextView)owner.okDialog.findViewById(R.id.ok_msg_txt);
			  msgTxt.setText("The number enter is not register with Bride.ly Buzz. Send your partner an invitation SMS to join Bride.ly Buzz?");
			  msgTxt.setTypeface(BridelyBuzzApplication.fontRegular);
			  TextView title = (TextView)owner.okDialog.findViewById(R.id.ok_title);
			  title.setText("Your Partener's Number not Register");	
			  title.setTypeface(BridelyBuzzApplication.fontRegular);
			  Button okButton = (Button)owner.okDialog.findViewById(R.id.ok_btn);
			  okButton.setTypeface(BridelyBuzzApplication.fontRegular);
			  okButton.setOnClickListener(new PartnerNotRegisteredCancelListener(this));
			  owner.okDialog.show(); 			  
		  }else{
			  // Each field is cut between its opening and closing tags the same way as user_id.
			  beginIndex = data.indexOf("<fName>")+"<fName>".length();
			  endIndex = data.indexOf("</fName>");
			  String fName = data.substring(beginIndex, endIndex);
	          
			  beginIndex = data.indexOf("<lName>")+"<lName>".length();
	          endIndex = data.indexOf("</lName>");
	          String lName = data.substring(beginIndex, endIndex);	          

	          beginIndex = data.indexOf("<picture>")+"<picture>".length();
	          endIndex = data.indexOf("</picture>");
	          String picture = data.substring(beginIndex, endIndex);

	          beginIndex = data.indexOf("<user_id>")+"<user_id>".length();
	          endIndex = data.indexOf("</user_id>");
	          // Kept on the fragment so WeddingRequest can send it as toID when the join button is
	          // pressed.
	          owner.partnerId = data.substring(beginIndex, endIndex);
			  
	          
			  owner.spareDialog = new Dialog(owner.getActivity());
			  owner.spareDialog.getWindow().setBackgroundDrawable(new ColorDrawable
					   (Color.TRANSPARENT));
			  owner.spareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  owner.spareDialog.setContentView(R.layout.create_wedding_step2_1);	
			  TextView mTxt = (TextView)owner.spareDialog.findViewById(R.id.create_profile_title);
   			  mTxt.setTypeface(BridelyBuzzApplication.fontRegular);
   			  TextView mTxt2 = (TextView)owner.spareDialog.findViewById(R.id.m2);
   			  mTxt2.setTypeface(BridelyBuzzApplication.fontRegular);
   			  
   			  TextView nameTxt = (TextView)owner.spareDialog.findViewById(R.id.versus);
   			  nameTxt.setText(fName+" "+lName);
   			  nameTxt.setTypeface(BridelyBuzzApplication.fontRegular);
   			  
   			  TextView appIdTxt = (TextView)owner.spareDialog.findViewById(R.id.create_profile_app_id);
   			  appIdTxt.setText(owner.partnerPhone+"");
   			  appIdTxt.setTypeface(BridelyBuzzApplication.fontRegular);   			  
   			  
   			  ImageView pic = (ImageView)owner.spareDialog.findViewById(R.id.profile_avatar);
              try{
              // The first eight characters become four two-character folders, e.g. "abcdefgh.jpg"
              // gives uploads/1/ab/cd/ef/gh/. A shorter name throws, the exception is caught, and
              // no image is loaded.
              String dir1 = picture.subSequence(0, 2)+"";
              String dir2 = picture.subSequence(2, 4)+"";
              String dir3 = picture.subSequence(4, 6)+"";
              String dir4 = picture.subSequence(6, 8)+"";
              
              String path = "uploads/1/"+dir1+"/"+dir2+"/"+dir3+"/"+dir4+"/";                
              // The requested width is a quarter of the screen less 10 pixels, e.g. 1080 / 4 - 10
              // = 260.
              String imageUrl = "http://api.weddings.example/getImage4.php?image="+picture+"&width="+(BridelyBuzzApplication.getInstance().getScreenWidth()/4 - 10)+"&path="+path;
              Picasso.with(owner.getActivity()).load(imageUrl).error(R.drawable.default_avatar_1).into(pic);  
              }catch(Exception e){e.printStackTrace();}
              
			  Button joinButton = (Button)owner.spareDialog.findViewById(R.id.register_wedding);	
			  joinButton.setTypeface(BridelyBuzzApplication.fontRegular);
			  // The join listener keeps this callback so the request can reach the fragment's
			  // partnerPhone and partnerId.
			  joinButton.setOnClickListener(new RegisterWeddingListener(this));
			  owner.spareDialog.show(); 			  
		  }
		
	}

}
