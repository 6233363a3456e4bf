/*
 * Builds and immediately shows two borderless dialogs from layouts: a wait indicator, and a titled
 * message with one button. Both have a transparent window background and no title bar, and each is
 * returned so the caller can dismiss it.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class DialogUtils {
	
	public static Dialog showWaitDialog(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The no-title feature must be requested before setContentView, or the window rejects the
		// request.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.wait_dialog);
		dialog.show();

		return dialog;
	}
	
	public static Dialog showOkDialog(Context context,String title, String message,
			View.OnClickListener listener) {
		Dialog dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.ok_dialog);
		
		TextView text = (TextView) dialog.findViewById(R.id.ok_msg_txt);
		text.setText(message);
		text.setTypeface(BridelyBuzzApplication.fontRegular);
		
		TextView titleText = (TextView) dialog.findViewById(R.id.ok_title);
		titleText.setText(title);
		titleText.setTypeface(BridelyBuzzApplication.fontRegular);
				
		Button confirmBtn = (Button) dialog.findViewById(R.id.ok_btn);
		confirmBtn.setTypeface(BridelyBuzzApplication.fontMedium);
		// Clicking does not dismiss the dialog by itself; the passed listener must call dismiss if
		// the dialog should close.
		confirmBtn.setOnClickListener(listener);
		
		dialog.show();

		return dialog;
	}


}
